/*
 * Response to submitting an assessment: transaction date, application number and accept time as
 * strings, plus BaseBean's result fields.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class AssessAnswerBean extends BaseBean {
	private static final long serialVersionUID = -8466745315012058190L;
	public String transactionsDate;
	public String applicationNo;
	public String acceptTime;

	static {
		ELibrary.getLibrary().i1("NjEz");
	}

	@Override
	public String toString() {
		return null;
	}
}
