/*
 * Carries a verification code id, a bank redirect url, the customer and fund account numbers, an
 * open result, a uin, a token and a bank number, all as text.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class MsMBean extends BaseBean {

	private static final long serialVersionUID = 7861924844313381481L;

	public String validCodeSeqId;// 验证码id

	public String bankUrl;// 开户/更换银行户卡跳转url

	public String customerNo;// 客户号

	public String openResult;// 易极付开户结果

	public String fundAccount;

	public String uin;

	public String validToken;
	public String bankno;// 银行编号

	static {
		ELibrary.getLibrary().i1("NjMw");
	}

	@Override
	public String toString() {
		return null;
	}

}
