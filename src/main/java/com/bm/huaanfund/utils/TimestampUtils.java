/*
 * Returns the current local time as a 14-digit string with no separators: a four-digit year, then
 * two digits each for month, day, hour, minute and second.
 */
package com.bm.huaanfund.utils;

import android.annotation.SuppressLint;

import com.edog.ELibrary;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampUtils {
	static {
		ELibrary.getLibrary().i1("Mjk2");
	}
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentTimestamp() {
		// Each call makes its own formatter, so no SimpleDateFormat instance is shared across
		// threads.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}
}
