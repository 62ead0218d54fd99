package com.bm.huaanfund.utils;

import android.annotation.SuppressLint;

import com.edog.ELibrary;

public class TimestampUtils {
	static {
		ELibrary.getLibrary().i1("Mjk2");
	}
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentTimestamp() {
		return null;
	}
}
