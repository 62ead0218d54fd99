/*
 * Logout response bean with no fields of its own; its static initializer calls ELibrary once, at
 * class initialization.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class LoginOutBean extends BaseBean {

	private static final long serialVersionUID = -3893143177818413583L;

	static {
		ELibrary.getLibrary().i1("NjI5");
	}

	@Override
	public String toString() {
		return null;
	}
}
