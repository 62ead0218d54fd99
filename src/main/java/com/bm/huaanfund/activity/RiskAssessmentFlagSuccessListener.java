/*
 * Handles the session-key response. A code other than SUCCESS shows the server's msg and stops.
 * Otherwise the response is cast to SessionBean and stored on App, and the request named by the
 * flag is sent again with isGetNewSessionKey false, so it posts directly.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class RiskAssessmentFlagSuccessListener implements
		Response.Listener<BaseBean> {

	final RiskAssessmentActivity activity;
	private final int flag;

	static {
		ELibrary.getLibrary().i1("NTc3");
	}

	RiskAssessmentFlagSuccessListener(RiskAssessmentActivity activity,
			final int flag) {
		this.activity = activity;
		this.flag = flag;
	}

	public void onResponse(BaseBean response) {
		if (!Constants.SUCCESS.equals(response.code)) {
			RiskAssessmentActivity.callShowMyDialog(activity, response.msg);
			return;
		}
		App.getInstance().setSessionBean((SessionBean) response);
		RiskAssessmentActivity.callRequest(activity, flag, false);
	}
}
