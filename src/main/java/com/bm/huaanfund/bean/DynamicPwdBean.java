/*
 * Response to a dynamic password request: transaction date, application number, validity flag,
 * remaining verify count, effective time and message id, all strings.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class DynamicPwdBean extends BaseBean {
	private static final long serialVersionUID = 3658702751072271529L;
	public String transactionsDate;
	public String applicationNo;
	public String validFlag;
	public String remainVerifyCount;
	public String effectiveTime;
	public String phoneMessageID;

	static {
		ELibrary.getLibrary().i1("NjIx");
	}

	@Override
	public String toString() {
		return null;
	}
}
