/*
 * Back-arrow listener that closes TakeOutModeActivity with finish and sets no result for the
 * calling screen.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class TakeOutModeBackClickListener implements View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MjAx");
	}

	final TakeOutModeActivity activity;

	TakeOutModeBackClickListener(TakeOutModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
