/*
 * Carries risk assessment records: customer and identity details, score, level and its
 * description, validity date, state, and the question and answer lists each held as a single
 * string. Each record is an inner-class instance tied to its enclosing list bean.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class RiskAssessListBean extends BaseBean {

	private static final long serialVersionUID = 1299293200672718987L;

	public List<RiskAssessBean> detail;

	static {
		ELibrary.getLibrary().i1("NjM0");
	}

	@Override
	public String toString() {
		return null;
	}

	public class RiskAssessBean implements Serializable {

		public static final long serialVersionUID = -370454962989359646L;

		public String customerNo;

		public String acceptTime;

		public String seatNo;

		public String type;

		public String applicationNo;

		public String idType;

		public String idNo;

		/**
		 * Score and level are text, so any numeric comparison needs parsing first.
		 */
		public String score;

		public String level;

		public String levelDesc;

		public String invalidDate;

		public String state;

		public String flag;

		public String memo;

		/** 问题列表 */
		public String questionList;// \r\n是换行符,做题的时候从这个字符串来拆分自己的答案
		/** 答案列表 */
		public String answerList;// \r\n是换行符,做题的时候从这个字符串来拆分自己的答案

		public String transactionsDate;

		static {
			ELibrary.getLibrary().i1("MjQy");
		}

		@Override
		public String toString() {
			return null;
		}
	}

}
