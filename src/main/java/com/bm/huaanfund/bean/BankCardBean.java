/*
 * Describes a bank for card binding: its numbers, name and payment channel, whether opening is
 * allowed and why not, whether the phone must be verified, plus logo and card type.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class BankCardBean extends BaseBean {
	private static final long serialVersionUID = -1595447035526818407L;
	public String bankno; // 网银额度查询编号
	public String bankName; // 银行名称
	public String payseatno;//支付通道号
	public String allowOpen;	//是否允许开通(1可以,0不可以)
	public String notAllowOpenMsg;	//不允许开通原因
	public String needValidPhone;	//是否需要验证手机号(1需要,0不需要)
	public String logoUrl;
	public String cardTypeName; // 卡类型名称
	public String cardType; // 卡类型编号

	static {
		ELibrary.getLibrary().i1("NjE1");
	}

	@Override
	public String toString() {
		return null;
	}

}
