/*
 * Response for a net value chart: a row count as a string and a detail list of dated points, each
 * with a net value and a total net value as strings. Among the point's fields, only the date has a
 * getter and setter; the row count and detail list each have both.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class EarningsGraphListBean extends BaseBean {
	private static final long serialVersionUID = 3716451376326301256L;

	public String totalRowsCount;
	public List<EarningsGraphBean> detail;

	static {
		ELibrary.getLibrary().i1("NjIy");
	}

	public String getTotalRowsCount() {
		return totalRowsCount;
	}

	public void setTotalRowsCount(String totalRowsCount) {
		this.totalRowsCount = totalRowsCount;
	}

	public List<EarningsGraphBean> getDetail() {
		return detail;
	}

	public void setDetail(List<EarningsGraphBean> detail) {
		this.detail = detail;
	}

	/**
	 * Non-static inner class, so each point keeps a hidden reference to its list bean.
	 */
	public class EarningsGraphBean implements Serializable {
		private static final long serialVersionUID = -2089747770732099407L;
		public String priceDate;
		public String netValue;
		public String totalNetValue;

		static {
			ELibrary.getLibrary().i1("MjM1");
		}

		public String getPriceDate() {
			return priceDate;
		}

		public void setPriceDate(String priceDate) {
			this.priceDate = priceDate;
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
