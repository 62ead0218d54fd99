/*
 * Carries a list of application records, each with a trade date, an accept time and an application
 * number as text. The outer class and the inner class each call ELibrary once at class
 * initialization.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class ReviseUserInfoBean extends BaseBean {

	private static final long serialVersionUID = 6584036438371217301L;

	public List<ApplicationInfo> detail;

	static {
		ELibrary.getLibrary().i1("NjMz");
	}

	@Override
	public String toString() {
		return null;
	}

	/**
	 * Inner, not static, so each record references its enclosing bean.
	 */
	public class ApplicationInfo implements Serializable {

		private static final long serialVersionUID = 553411297217570866L;

		public String transactionsDate;

		public String acceptTime;

		public String applicationNo;

		static {
			ELibrary.getLibrary().i1("MjQx");
		}

		@Override
		public String toString() {
			return null;
		}

	}

}
