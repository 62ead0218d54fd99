/*
 * Click handler for the third option row of a question. It records "C" through
 * RiskAssessmentActivity.callAnswer, which shows the next question or submits the answers.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class RiskAssessmentAnswerCClickListener implements View.OnClickListener {

	final RiskAssessmentActivity activity;

	static {
		ELibrary.getLibrary().i1("MTU3");
	}

	RiskAssessmentAnswerCClickListener(RiskAssessmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RiskAssessmentActivity.callAnswer(activity, "C");
	}
}
