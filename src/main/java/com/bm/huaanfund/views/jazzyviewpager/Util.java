/*
 * Converts density-independent pixels to pixels for the display of the given resources.
 */
package com.bm.huaanfund.views.jazzyviewpager;

import android.content.res.Resources;
import android.util.TypedValue;

import com.edog.ELibrary;

public class Util {
	static {
		ELibrary.getLibrary().i1("Mzg2");
	}

	public static int dpToPx(Resources res, int dp) {
		// The cast truncates: at density 1.5, 3 dp gives 4.5, which becomes 4 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
	}
}
