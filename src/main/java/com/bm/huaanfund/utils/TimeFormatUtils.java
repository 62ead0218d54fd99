package com.bm.huaanfund.utils;

import android.content.Context;

import com.edog.ELibrary;

public class TimeFormatUtils {

	static {
		ELibrary.getLibrary().i1("Mjk5");
	}

	/**
	 * 时间格式化
	 * 
	 * @param context
	 * @param when
	 */
	public static String formatTimeStampString(Context context, long when) {
		return null;
	}

	/**
	 * 时间格式化
	 * 
	 * @param context
	 * @param when    时间戳
	 * @param fulform 是否转成年月日时分秒格式
	 */
	public static String formatTimeStampString(Context context, long when, boolean fulform) {
		return null;
	}


	public static String getDateFromBase(long date) {
		return null;

	}


}
