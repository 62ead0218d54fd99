/*
 * Confirm button of the real-time confirmation dialog. It dismisses mydialog first, then
 * callReturn sends the chosen mode back and finishes the activity.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class TakeOutModeConfirmClickListener implements View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MjA1");
	}

	final TakeOutModeActivity activity;

	TakeOutModeConfirmClickListener(TakeOutModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TakeOutModeActivity.mydialogOf(activity).dismiss();
		TakeOutModeActivity.callReturn(activity);
	}
}
