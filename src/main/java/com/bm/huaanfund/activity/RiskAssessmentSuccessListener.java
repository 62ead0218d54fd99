package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

class RiskAssessmentSuccessListener implements
		Response.Listener<BaseBean> {

	/**
	 * Final; the activity stays reachable for as long as Volley holds this listener.
	 */
	final RiskAssessmentActivity activity;

	static {
		ELibrary.getLibrary().i1("NTc4");
	}

	RiskAssessmentSuccessListener(RiskAssessmentActivity activity) {
		this.activity = activity;
	}

	public void onResponse(BaseBean response) {

	}
}
