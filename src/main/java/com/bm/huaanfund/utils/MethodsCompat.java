/*
 * Returns the app's external cache folder, which Android gives as null when shared storage is
 * unavailable.
 */
package com.bm.huaanfund.utils;

import android.content.Context;

import java.io.File;

public class MethodsCompat {

	public static File getExternalCacheDir(Context context) {
		return context.getExternalCacheDir();
	}
}
