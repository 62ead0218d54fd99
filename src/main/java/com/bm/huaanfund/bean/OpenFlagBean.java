/*
 * Carries the account-opening flag, the number of verifications left today, the trade date, the
 * accept and verification start times, the default bank card, the payment phone and the
 * application number, all held as text.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class OpenFlagBean extends BaseBean {

	private static final long serialVersionUID = 4944066956420185013L;

	public String openFlag;// 开户标识

	public String remainVerifyCount;// 一天剩余验证次数

	public String transactionsDate;// 当前交易日期

	public String acceptTime;// 受理时间

	public String startVerifyTime;// 开始验证时间

	public String openTransactionsAccount;// 开户默认快捷的银行卡号

	public String payMobilephone;// 支付验证手机号

	public String applicationNo;// 申请单号

	static {
		ELibrary.getLibrary().i1("NjMx");
	}

	@Override
	public String toString() {
		return null;
	}
}
