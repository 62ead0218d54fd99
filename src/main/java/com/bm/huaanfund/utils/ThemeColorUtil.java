/*
 * The constructor opens the default preferences file through SharedPreferencesUtil; saveThemeColor
 * does nothing with it.
 */
package com.bm.huaanfund.utils;

import android.content.Context;

import com.edog.ELibrary;

public class ThemeColorUtil {
	private SharedPreferencesUtil sp = null;
	private Context mContext;
	static {
		ELibrary.getLibrary().i1("Mjkz");
	}
	public ThemeColorUtil(Context context) {
		mContext = context;
		if (sp == null) {
			sp = new SharedPreferencesUtil(mContext, Constants.SP_NAME);

		}
	}



	/**
	 * 保存当前主题颜色
	 */
	public void saveThemeColor() {

	}


}
