/*
 * Assessment questionnaire response: detail holds questions, each with a serial number, type,
 * title, four options, the earlier answer and a state, all as strings.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class AssessQuestionBean extends BaseBean {
	private static final long serialVersionUID = -2919835149841247596L;

	public List<QuestionBean> detail;

	static {
		ELibrary.getLibrary().i1("NjE0");
	}

	@Override
	public String toString() {
		return null;
	}

	/**
	 * Non-static inner class: each question holds a hidden reference to the enclosing bean, which
	 * is serialized along with it.
	 */
	public class QuestionBean implements Serializable {
		private static final long serialVersionUID = 5833218820622637607L;

		public String sn;
		public String type;
		public String title;
		public String optionA;
		public String optionB;
		public String optionC;
		public String optionD;
		/** The customer's answer to this question in the last assessment (JSON "flag"). */
		public String flag;
		public String state;

		static {
			ELibrary.getLibrary().i1("MjMy");
		}

		@Override
		public String toString() {
			return null;
		}

	}
}
