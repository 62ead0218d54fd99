/*
 * Response holding the user's bound cards in detail. Several BankCard getters return fields their
 * names do not suggest: getBankaccname gives seatName, getBanktype gives bankNo, getBanknet gives
 * paySeatNo and getRemain gives limitPerTrans.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class BankCardListBean extends BaseBean implements Serializable {

	public List<BankCard> detail;

	static {
		ELibrary.getLibrary().i1("NjE3");
	}

	/**
	 * Inner, non-static class, so each card holds a hidden reference to its list bean; it keeps
	 * Object's equals, so cards compare by identity, and BankCardListAdapter's usable check relies
	 * on that.
	 */
	public class BankCard implements Serializable {
		private static final long serialVersionUID = -1747264072383808197L;
		public String tradeAccount;
		public String paySeatNo;
		public String bankNo;
		public String seatName;
		public String bankName;
		public String logoName; // Logo图片名称
		public String logoUrl; // Logo图片Url
		public String limitPerTrans; // 单笔限量
		public String limitPerDay; // 单日限量
		public String limitPerMonth; // 单月限量
		public String bankAccount;
		public String bankAccountName; // 持卡人姓名

		static {
			ELibrary.getLibrary().i1("MjMz");
		}

		public String getBankacc() {
			return bankAccount;
		}

		public String getBankname() {
			return bankName;
		}

		public String getLogourl() {
			return logoUrl;
		}

		/** 单笔限额 */
		public String getRemain() {
			return limitPerTrans;
		}

		public String getBankaccname() {
			return seatName;
		}

		public String getBanktype() {
			return bankNo;
		}

		public String getBanknet() {
			return paySeatNo;
		}

		/** 卡的交易账号 */
		public String getBankcode() {
			return tradeAccount;
		}

		@Override
		public String toString() {
			return null;
		}

	}

	@Override
	public String toString() {
		return null;
	}

	private static final long serialVersionUID = 5688064832012613419L;

}
