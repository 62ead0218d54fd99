package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

/**
 * Error listener of the card and term queries (flag: which one): shows the error.
 */
class AddSaveMoneyPlanQueryErrorListener implements Response.ErrorListener {

	final AddSaveMoneyPlanActivity activity;
	private final int flag;
	static {
		ELibrary.getLibrary().i1("NDg5");
	}

	AddSaveMoneyPlanQueryErrorListener(final AddSaveMoneyPlanActivity activity, final int flag) {
		this.activity = activity;
		this.flag = flag;

	}

	/**
	 * 请求失败
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showToast(VolleyErrorHelper.getMessage(error, activity));
	}

}
