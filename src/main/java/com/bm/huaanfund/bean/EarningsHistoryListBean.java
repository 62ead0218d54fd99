/*
 * Response for earnings history: a total row count as a string and detail rows of transaction date
 * and confirmed amount, the same fields ChartBean holds but without its ratio.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class EarningsHistoryListBean extends BaseBean {
	private static final long serialVersionUID = 3716451376326301256L;

	public String totalRowsCount;
	public List<EarningsHistory> detail;

	static {
		ELibrary.getLibrary().i1("NjIz");
	}

	public class EarningsHistory implements Serializable {
		private static final long serialVersionUID = -1268972501533568375L;
		public String transactionDate;
		public String confirmAmount;

		static {
			ELibrary.getLibrary().i1("MjM2");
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

}
