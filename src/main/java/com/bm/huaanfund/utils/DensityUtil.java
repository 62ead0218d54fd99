/*
 * Converts between dp and pixels using the display density from the context's resources.
 */
package com.bm.huaanfund.utils;

import android.content.Context;

import com.edog.ELibrary;

/**
 * 一些单位转换的工具
 */
public class DensityUtil

{
	static {
		ELibrary.getLibrary().i1("Mjc2");
	}

	/**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int) (dpValue * scale + 0.5f);
    }
    
    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
