/*
 * One bar of the earnings history: amount, ratio and a yyyyMMdd date as strings;
 * EarningsHistoryAdapter parses the ratio and treats an empty one as 0.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;

public class ChartBean implements Serializable{
	private static final long serialVersionUID = -8020339366966354300L;
	public String confirmAmount;
	public String ratio;
	public String transactionDate;

	static {
		ELibrary.getLibrary().i1("MjM0");
	}

	@Override
	public String toString() {
		return null;
	}

}
