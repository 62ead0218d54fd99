package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class ChangeSaveMoneyPlanBean extends BaseBean {
	private static final long serialVersionUID = -357907446086311573L;
	/**
	 * Static fields are shared by all instances and are not serialized with the bean.
	 */
	public static String transactionsDate;
	public static String agreementNo;
	public static String acceptTime;

	static {
		ELibrary.getLibrary().i1("NjE4");
	}

	@Override
	public String toString() {
		return null;
	}
}
