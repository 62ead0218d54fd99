/*
 * Cancel button of the real-time confirmation dialog. It only dismisses mydialog, and the activity
 * stays open with no result set.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class TakeOutModeCancelClickListener implements View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MjA0");
	}

	final TakeOutModeActivity activity;

	TakeOutModeCancelClickListener(TakeOutModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 不选实时到账：留在本页重新选择
		TakeOutModeActivity.mydialogOf(activity).dismiss();
	}
}
