/*
 * Receives the outcome of the ProcessTask started in the result page's onStop. Only Boolean.TRUE
 * sets the shared IsShowing flag; false or null leave it unchanged.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class RiskAssessResultProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
	final RiskAssessResultActivity activity;

	static {
		ELibrary.getLibrary().i1("NTc1");
	}

	RiskAssessResultProcessCheckListener(RiskAssessResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnProcessCheckFinished(Boolean result) {
		if (Boolean.TRUE.equals(result)) {
			BaseActivity.IsShowing = true;
		}
	}
}
