/*
 * Network error handler for the assessment requests and their session-key fetches. For any flag,
 * it turns the Volley error into text with VolleyErrorHelper and shows that text in the activity's
 * prompt dialog.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class RiskAssessmentFlagErrorListener implements
		Response.ErrorListener {

	final RiskAssessmentActivity activity;
	private final int flag;

	static {
		ELibrary.getLibrary().i1("NTc5");
	}

	RiskAssessmentFlagErrorListener(RiskAssessmentActivity activity, final int flag) {
		this.activity = activity;
		this.flag = flag;
	}

	public void onErrorResponse(VolleyError error) {
		RiskAssessmentActivity.callShowMyDialog(activity, VolleyErrorHelper.getMessage(error, activity));
	}
}
