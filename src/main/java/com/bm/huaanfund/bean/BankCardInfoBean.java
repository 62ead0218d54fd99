/*
 * Details of one bound card: trade account, payment channel and its name, bank number and name,
 * logo name and URL, per-transaction, per-day and per-month limits, and the card number.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class BankCardInfoBean extends BaseBean {
	private static final long serialVersionUID = 6318325138411631719L;
	public  String tradeAccount; // 交易代号
	public  String paySeatNo; // 支付通道
	public  String bankNo; // 银行卡号
	public  String seatName; // 支付通道名称
	public  String bankName; // 银行名称
	public  String logoName; // 银行Logo图片名称
	public  String logoUrl; // 银行Logo图片Url
	public  String limitPerTrans; // 单笔限量
	public  String limitPerDay; // 单日限量
	public  String limitPerMonth; // 单月限量
	public  String bankAccount;

	static {
		ELibrary.getLibrary().i1("NjE2");
	}

	@Override
	public String toString() {
		return null;
	}
}
