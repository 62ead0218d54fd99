/*
 * Sorts a list in place by the string value of a named public field, descending when flag is true.
 */
package com.bm.huaanfund.utils;

import com.edog.ELibrary;

import java.util.Collections;
import java.util.List;

public class ListSortUtil<T> {
	
	static {
		ELibrary.getLibrary().i1("Mjgz");
	}
	@SuppressWarnings("unchecked")
	public void sort(List<T> targetList, final String sortField,final boolean flag)
    {
    	// Collections.sort is stable, so items with equal field values keep their relative order.
    	Collections.sort(targetList, new ListSortComparator(this, sortField, flag));
    }
}
