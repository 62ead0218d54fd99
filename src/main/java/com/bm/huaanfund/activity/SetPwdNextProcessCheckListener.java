package com.bm.huaanfund.activity;

import com.edog.ELibrary;

/**
 * Called when the process check finishes. The result is a boxed Boolean, so unboxing a null throws
 * NullPointerException.
 */
class SetPwdNextProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
	final SetPwdNextActivity activity;

	static {
		ELibrary.getLibrary().i1("NTgz");
	}

	SetPwdNextProcessCheckListener(SetPwdNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnProcessCheckFinished(Boolean result) {
		// The app went to the background while this screen was shown.
		if (result) {
			BaseActivity.IsShowing = true;
		}
	}
}
