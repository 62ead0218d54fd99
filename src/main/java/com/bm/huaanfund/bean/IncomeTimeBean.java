/*
 * Carries the current, next, previous and T+N trading dates as text; its static initializer calls
 * ELibrary once, when the class is first initialized.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class IncomeTimeBean extends BaseBean {

	private static final long serialVersionUID = -4011341717527750195L;

	public String currentWorkDay;// 当前交易日期

	public String nextWorkDay;// 下一交易日期

	public String prevWorkDay;// 前一交易日

	public String TNWorkDay;// T+N交易日

	static {
		ELibrary.getLibrary().i1("NjI3");
	}

	@Override
	public String toString() {
		return null;
	}
}
