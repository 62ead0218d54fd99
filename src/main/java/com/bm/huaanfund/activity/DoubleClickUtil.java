/*
 * Reports a fast repeat click from one static timestamp that all callers share.
 */
package com.bm.huaanfund.activity;

import android.os.SystemClock;

/**
 * 防止连续点击：与上次点击相隔不到半秒算连点
 */
public class DoubleClickUtil {
	private static long lastClickTime;

	public static boolean isFastDoubleClick() {
		long time = SystemClock.uptimeMillis();
		// Every call stores its time, even a fast one, so taps 400 ms apart keep counting as fast.
		boolean fast = lastClickTime != 0 && time - lastClickTime < 500;
		lastClickTime = time;
		return fast;
	}
}
