/*
 * Back-arrow listener for TakeOutSuccessActivity. It finishes the screen, the same outcome as the
 * btn_iknow button.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class TakeOutSuccessBackClickListener implements View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MjEx");
	}

	final TakeOutSuccessActivity activity;

	TakeOutSuccessBackClickListener(TakeOutSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
