package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class TakeOutModeDialogClickListener implements View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MjAy");
	}

	final TakeOutModeActivity activity;

	/**
	 * The activity stays reachable for as long as a dialog keeps this listener.
	 */
	TakeOutModeDialogClickListener(TakeOutModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
