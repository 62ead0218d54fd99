/*
 * Opens MainActivity and finishes the caller. FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity
 * already in the task and drops the activities above it.
 */
package com.bm.huaanfund.utils;

import android.app.Activity;
import android.content.Intent;

import com.bm.huaanfund.activity.MainActivity;

/**
 * 页面之间的公共跳转
 */
public class CommonHelper {

	/**
	 * 进入首页（MainActivity），并关闭当前页面
	 */
	public static void enterHomeActivity(Activity activity) {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
