/*
 * Debug logging under one tag, silent unless the mutable DEBUG flag is switched on.
 */
package com.bm.huaanfund.utils;

import android.util.Log;

/**
 * 调试日志：DEBUG 打开时才输出
 */
public class HaoLog {
	public static boolean DEBUG = false;
	public static final String DEBUGTag = "huaanfund";

	public static void lb(String msg) {
		if (DEBUG) {
			Log.d(DEBUGTag, msg);
		}
	}
}
