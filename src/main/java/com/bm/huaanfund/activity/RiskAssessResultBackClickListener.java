/*
 * Click handler for the back icon on the result page; it only finishes the activity it was given,
 * returning to the screen below it.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class RiskAssessResultBackClickListener implements View.OnClickListener {
	final RiskAssessResultActivity activity;

	static {
		ELibrary.getLibrary().i1("MTUy");
	}

	RiskAssessResultBackClickListener(RiskAssessResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 返回
		activity.finish();
	}
}
