/*
 * Carries account-opening fields: customer name, ID type and number, bank name and card id, mobile
 * phone, verification code and token, payment channel and bank numbers, alongside BaseBean's
 * result fields.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class AccountBean extends BaseBean {

	private static final long serialVersionUID = -7545762886078566016L;
	public String customerName;
	public String bankName;
	public String bandCardId;
	public String IdType;
	public String mobilePhone;
	public String idNo;
	public String validCode;
	public String tag;
	public String payseatno;
	public String validToken;
	public String bankno;
	public String test;

	static {
		ELibrary.getLibrary().i1("NjEx");
	}

	@Override
	public String toString() {
		return null;
	}
	public String getTest() {
	    return null;
	}
	public void setTest(String test) {
	}

}
