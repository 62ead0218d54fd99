package com.bm.huaanfund.activity;

import com.edog.ELibrary;

/**
 * Process-check listener that keeps its activity. The result is received and ignored.
 */
class AddSaveMoneySuccessActivity$4 implements BaseActivity.IProcessCheckFinishedListener {

	final AddSaveMoneySuccessActivity activity;
	static {
		ELibrary.getLibrary().i1("NDk0");
	}

	AddSaveMoneySuccessActivity$4(final AddSaveMoneySuccessActivity activity) { this.activity = activity; }

	@Override
	public void OnProcessCheckFinished(final Boolean result) {
	}
}
