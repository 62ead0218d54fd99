/*
 * Holds the total bonus, available and total balances and yesterday's income, all as text; its
 * static initializer calls ELibrary once, at class initialization.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class UserTotalAssetsBean extends BaseBean {

	private static final long serialVersionUID = 3978027925100725872L;

	public String totalBonus;// 总分红

	public String availBalance;// 资产

	public String totalBalance;// 总资产

	public String yesterdayIncome;// 昨日收益

	static {
		ELibrary.getLibrary().i1("NjQx");
	}

	@Override
	public String toString() {
		return null;
	}
}
