/*
 * Carries a list of agreement entries and a list of trading accounts, plus net values, a price
 * date and the minimum top-up amount. Agreement entries hold amounts, dates, execution counts,
 * cycle settings and state as text. Account entries hold display and real account names, bank and
 * payment seat numbers and a logo url. Both nested types are inner classes, so each entry
 * references its enclosing bean.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class SaveMoneyOpenListBean extends BaseBean {

	private static final long serialVersionUID = -6938001841927746741L;

	public String netValue;

	public String totalNetValue;

	public String priceDate;

	public String appendMinAmount;// 追加最低金额

	public List<SaveMoneyOpenBean> detail;

	public List<transactionsAccountDetailBean> transactionsAccountDetail;

	static {
		ELibrary.getLibrary().i1("NjM2");
	}

	@Override
	public String toString() {
		return null;
	}

	public class SaveMoneyOpenBean implements Serializable {

		private static final long serialVersionUID = 14858825115794967L;

		public String assetsBalance;

		public String amount;

		public String transactionsCode;

		public String projectName;

		public String startDate;

		public String terminationDate;

		public String agreementNo;

		public String transactionsDate;

		public String income;

		public String transactionsAccount;

		public String cycleValue;

		public String cycleUnit;

		/**
		 * Execution counts are text, so summing or comparing them needs parsing first.
		 */
		public String successExecuteCount;

		public String failExecuteCount;

		public String lastExecuteDate;

		public String separatelyCalculateFlag;

		public String agreementState;
		/** 期限类型（期限列表里） */
		public String schedtype;

		/**
		 * Plain getter; the field is also public.
		 */
		public String getSchedtype() {
			return schedtype;
		}

		static {
			ELibrary.getLibrary().i1("MjQ0");
		}

		@Override
		public String toString() {
			return null;
		}

	}

	public class transactionsAccountDetailBean implements Serializable {

		private static final long serialVersionUID = -6207251171692841244L;

		public String transactionsAccount;

		public String transactionsName;

		public String realTransactionsAccount;

		public String realTransactionsName;

		public String bankNo;

		public String paySeatNo;

		public String logoUrl;

		public String financialAccountName;

		public String discountInfo;

		static {
			ELibrary.getLibrary().i1("MjQ1");
		}

		@Override
		public String toString() {
			return null;
		}
	}

}
