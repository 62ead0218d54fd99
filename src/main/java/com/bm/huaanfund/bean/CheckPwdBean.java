/*
 * Password check response whose only field of its own, queryResult, carries the result alongside
 * BaseBean's code and message.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class CheckPwdBean extends BaseBean {
	private static final long serialVersionUID = 4746551908647442912L;
	public String queryResult;

	static {
		ELibrary.getLibrary().i1("NjE5");
	}

	@Override
	public String toString() {
		return null;
	}
}
