/*
 * Purchase response: transaction date, application number, and the predicted times when the funds
 * become usable, start earning and show earnings, all as strings.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class DepositBean extends BaseBean {
	private static final long serialVersionUID = -2697540299875925344L;
	public String transactionsDate;
	public String applicationNo;
	public String availableTime; // 预计可用申购赎回时间 yyyy-mm-dd 00:00:00
	public String effectiveTime; // 预计起息时间 yyyy-mm-dd 00:00:00
	public String earningsArrivalTime; // 预计查询到收益时间 yyyy-mm-dd 00:00:00

	static {
		ELibrary.getLibrary().i1("NjIw");
	}

	@Override
	public String toString() {
		return null;
	}

}
