/*
 * Response bean carrying a list of product income entries. Each entry keeps its yield, term,
 * minimum amount and sold percentage as text. The outer class and the inner class each call
 * ELibrary once, when the class is first initialized.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class IncomeListBean extends BaseBean {

	private static final long serialVersionUID = -1397891097844081738L;

	public List<IncomeBean> detail;

	static {
		ELibrary.getLibrary().i1("NjI2");
	}

	@Override
	public String toString() {
		return null;
	}

	/**
	 * Not static, so each entry holds a hidden reference to its enclosing list bean and needs one
	 * to be created.
	 */
	public class IncomeBean implements Serializable {

		private static final long serialVersionUID = 4651747324551904960L;

		public String incomeType;// 产品收益类型：0：无固定期限开放式，1：定期开放式

		public String incomeValue;// 七日年化收益或者目标收益率
		public String productName;// 产品名称
		public String thousandIncome;// 万份收益
		public String duration;// 期限（天）
		public String minAmount;// 起购金额
		public String soldPercent;// 已售百分比

		static {
			ELibrary.getLibrary().i1("MjM5");
		}

		@Override
		public String toString() {
			return null;
		}

	}

}
