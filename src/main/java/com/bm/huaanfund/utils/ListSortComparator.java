/*
 * Orders two objects by the string form of one public field, read through reflection, and reverses
 * the order when flag is true. ListSortUtil builds one of these for each sort.
 */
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

	ListSortComparator(ListSortUtil listSortUtil, String sortField, boolean flag)
	{
		this.listSortUtil = listSortUtil;
		this.sortField = sortField;
		this.flag = flag;
	}

	@Override
	public int compare(Object obj1, Object obj2)
	{
		// 按字段的字符串值比较：flag 为 true 时倒序，false 时正序
		String value1 = fieldValue(obj1);
		String value2 = fieldValue(obj2);
		// Values compare as text, so "10" sorts before "9". A null field counts as "" and comes
		// first in ascending order.
		int result = value1.compareTo(value2);
		return flag ? -result : result;
	}

	private String fieldValue(Object obj)
	{
		try {
			// getField finds only public fields, inherited ones included. A missing or
			// inaccessible field is rethrown as IllegalArgumentException carrying the field name.
			java.lang.reflect.Field field = obj.getClass().getField(sortField);
			Object value = field.get(obj);
			return value == null ? "" : value.toString();
		} catch (NoSuchFieldException e) {
			throw new IllegalArgumentException(sortField, e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(sortField, e);
		}
	}

	
}
