/*
 * Reads the screen size in pixels from the display metrics, and shifts a compact timestamp by
 * whole days into a yyyy-MM-dd date.
 */
package com.bm.huaanfund.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 屏幕尺寸和日期的工具
 */
public class Tools {

	/**
	 * 屏幕的宽和高（像素）：[0] 宽，[1] 高
	 */
	public static int[] getScreenDispaly(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}

	/**
	 * yyyyMMddHHmmss 时间加减若干天后的日期，格式 yyyy-MM-dd
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDate(String dateTime, int days) {
		Calendar calendar = Calendar.getInstance();
		try {
			// The pattern needs the full 14-digit form; SimpleDateFormat is lenient by default, so
			// out-of-range fields roll over instead of failing.
			calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(dateTime));
		} catch (ParseException e) {
			// An unparseable string surfaces as IllegalArgumentException carrying the input as its
			// message.
			throw new IllegalArgumentException(dateTime, e);
		}
		// Calendar rolls months and years, so shifting the first day of a month by -1 lands on the
		// previous month's last day.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}
}
