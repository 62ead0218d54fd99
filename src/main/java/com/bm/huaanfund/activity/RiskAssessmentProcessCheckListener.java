/*
 * Receives the outcome of the ProcessTask started in the assessment page's onStop. Only
 * Boolean.TRUE sets the shared IsShowing flag; false or null leave it unchanged.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class RiskAssessmentProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {

	final RiskAssessmentActivity activity;

	static {
		ELibrary.getLibrary().i1("NTc2");
	}

	RiskAssessmentProcessCheckListener(RiskAssessmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnProcessCheckFinished(Boolean result) {
		if (Boolean.TRUE.equals(result)) {
			BaseActivity.IsShowing = true;
		}
	}
}
