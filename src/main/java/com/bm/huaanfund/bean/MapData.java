/*
 * Generic serializable wrapper around a single list, which stays null until assigned.
 */
package com.bm.huaanfund.bean;

import java.io.Serializable;
import java.util.List;

public class MapData<T> implements Serializable {

	private static final long serialVersionUID = 2L;

	public List<T> list;
}
