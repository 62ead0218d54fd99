/*
 * Carries a list of accounts, each with a transactions account, a bank account, the bank name, the
 * holder name and a flag for querying from the bank; the outer class and the inner class each call
 * ELibrary once at initialization.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

/**检查交易用的实体类*/
public class TransactionsCheckBean extends BaseBean {

	private static final long serialVersionUID = 9221318237692900765L;

	public List<TransactionsDetailBean> detail;

	static {
		ELibrary.getLibrary().i1("NjM5");
	}

	@Override
	public String toString() {
		return null;
	}

	/**
	 * Inner class, so each entry holds a reference to its enclosing bean.
	 */
	public class TransactionsDetailBean implements Serializable {

		private static final long serialVersionUID = 386964777040339572L;

		public String transactionsAccount;

		public String bankAccount;

		public String bankName;

		public String bankAccountName;

		public String supportQueryFromBank;

		static {
			ELibrary.getLibrary().i1("MjUw");
		}

		@Override
		public String toString() {
			return null;
		}

	}

}
