/*
 * Carries net values, a price date, the minimum top-up amount and a list of payment accounts with
 * bank and display-type data. getResult exposes that list, and getFundacco reads the account
 * number.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class SaveMoneyListBean extends BaseBean {

	private static final long serialVersionUID = 6858215108019003662L;

	public String netValue;

	public String totalNetValue;

	public String priceDate;

	public String appendMinAmount;// 追加最低金额

	public List<SaveMoneyBean> detail;

	static {
		ELibrary.getLibrary().i1("NjM1");
	}

	/**
	 * Returns the detail field itself, not a copy, so changes made through it show in this bean;
	 * returns null if detail was never set.
	 */
	public List<SaveMoneyBean> getResult() {
		return detail;
	}

	@Override
	public String toString() {
		return null;
	}

	public class SaveMoneyBean implements Serializable {

		private static final long serialVersionUID = -7655723296630021576L;

		public String transactionsAccount;

		public String bankAccount;

		public String bankLogo;

		public String transactionsName;

		public String bankNo;

		public String paySeatNo;

		public String showType;// 展示类型00:展示快捷和网银,01只展示快捷,02只展示网银

		public String paySeatType;

		public String investmentDesc;

		static {
			ELibrary.getLibrary().i1("MjQz");
		}

		/**
		 * Returns transactionsAccount; this class has no separate fund account field.
		 */
		public String getFundacco() {
			return transactionsAccount;
		}

		@Override
		public String toString() {
			return null;
		}
	}

}
