/*
 * Holds a trade date, an accept time, an agreement number and a fund account, all as text.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class OpenSaveMoneyBean extends BaseBean {

	private static final long serialVersionUID = -2324154430678077483L;

	public String transactionsDate;

	public String acceptTime;

	public String agreementNo;
	public String fundacco;

	/**
	 * Plain assignment; the field is also public, so direct writes skip this setter.
	 */
	public void setFundacco(String fundacco) {
		this.fundacco = fundacco;
	}

	static {
		ELibrary.getLibrary().i1("NjMy");
	}

	@Override
	public String toString() {
		return null;
	}
}
