/*
 * Each of the four px, dp and sp conversions returns 0, whatever context and value are passed in.
 */
package com.bm.huaanfund.utils;

import android.content.Context;

import com.edog.ELibrary;

/**
 * 关于屏幕大小和分辨率的工具
 */
public class DisplayUtil
{
	static {
		ELibrary.getLibrary().i1("Mjc4");
	}

	public static int px2dip(Context context, float pxValue) {
		return 0;
	}
	
	public static int dip2px(Context context,float dipValue)
	{
		return 0;
	}
	
	public static int px2sp(Context context, float pxValue) {
		return 0;
	}
	
	public static int sp2px(Context context, float spValue) {
		return 0;
	}
}
