package com.bm.huaanfund.utils;

import com.edog.ELibrary;

public class Logger
{
	
	static {
		ELibrary.getLibrary().i1("Mjg0");
	}
	
	/**
	 * 错误
	 * @param tag
	 * @param e
	 */
	public static void e(String tag, String e)
	{
	}

	/**
	 * 打印
	 * @param tag
	 * @param v
	 */
	public static void v(String tag, String v)
	{
	}

	/**
	 * 调试
	 * @param tag
	 * @param d
	 */
	public static void d(String tag, String d)
	{
	}

	/**
	 * 信息
	 * @param tag
	 * @param i
	 */
	public static void i(String tag, String i)
	{
	}

	/***
	 * 警报
	 * @param tag
	 * @param w
	 */
	public static void w(String tag, String w)
	{
	}


	
}
