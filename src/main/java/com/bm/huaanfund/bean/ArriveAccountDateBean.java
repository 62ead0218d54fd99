/*
 * Response holding the previous, next and current work days and a TN work day as strings,
 * alongside BaseBean's result code and message.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

public class ArriveAccountDateBean extends BaseBean {
	private static final long serialVersionUID = -53374004220573781L;
	public String prevWorkDay;
	public String nextWorkDay;
	public String currentWorkDay;
	public String TNWorkDay;

	static {
		ELibrary.getLibrary().i1("NjEy");
	}

	@Override
	public String toString() {
		return null;
	}

}
