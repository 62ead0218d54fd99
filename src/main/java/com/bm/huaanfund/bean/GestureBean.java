/*
 * Gesture password response with no fields of its own, only BaseBean's result code, message and
 * related fields.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class GestureBean extends BaseBean {
	private static final long serialVersionUID = 7135541921555595279L;

	static {
		ELibrary.getLibrary().i1("NjI0");
	}

	@Override
	public String toString() {
		return null;
	}

}
