/*
 * Click handler for the second option row of a question. It records "B" through
 * RiskAssessmentActivity.callAnswer, which shows the next question or submits the answers.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class RiskAssessmentAnswerBClickListener implements View.OnClickListener {

	final RiskAssessmentActivity activity;

	static {
		ELibrary.getLibrary().i1("MTU2");
	}

	RiskAssessmentAnswerBClickListener(RiskAssessmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RiskAssessmentActivity.callAnswer(activity, "B");
	}
}
