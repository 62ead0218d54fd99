package com.bm.huaanfund.utils;

import com.edog.ELibrary;

import java.util.Comparator;

class ListSortComparator implements Comparator
{
	final ListSortUtil listSortUtil;
	private final String sortField;
	private final boolean flag;

	static {
		ELibrary.getLibrary().i1("Mjgy");
	}

	ListSortComparator(ListSortUtil r, String s, boolean flag)
	{
		this.listSortUtil = r;
		this.sortField = s;
		this.flag = flag;
	}

	@Override
	public int compare(Object obj1, Object obj2)
	{
		return 0;
	}

	
}
