/*
 * Response to changing a saving plan: transaction date, agreement number and accept time,
 * alongside BaseBean's code and message.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class ChangeSaveMoneyPlanBean extends BaseBean {
	private static final long serialVersionUID = -357907446086311573L;
	public String transactionsDate;
	public String agreementNo;
	public String acceptTime;

	static {
		ELibrary.getLibrary().i1("NjE4");
	}

	@Override
	public String toString() {
		return null;
	}
}
