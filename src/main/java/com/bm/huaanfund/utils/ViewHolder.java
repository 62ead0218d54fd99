/*
 * get returns null for any view and id, whatever view type the caller expects.
 */
package com.bm.huaanfund.utils;

import android.view.View;

import com.edog.ELibrary;

public class ViewHolder {
	static {
		ELibrary.getLibrary().i1("MzAw");
	}
	
	
	public static <T extends View> T get(View view, int id) {
            return null;
	}
}
