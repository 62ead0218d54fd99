package com.bm.huaanfund.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期的工具
 */
public class Tools {

	/**
	 * yyyyMMddHHmmss 时间加减若干天后的日期，格式 yyyy-MM-dd
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDate(String dateTime, int days) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(dateTime));
		} catch (ParseException e) {
			throw new IllegalArgumentException(dateTime, e);
		}
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}
}
