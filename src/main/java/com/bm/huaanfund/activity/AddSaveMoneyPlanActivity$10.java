package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.edog.ELibrary;

/**
 * Error listener that keeps its activity and request flag. A failure is received and ignored.
 */
class AddSaveMoneyPlanActivity$10 implements Response.ErrorListener {

	final AddSaveMoneyPlanActivity activity;
	private final int flag;
	static {
		ELibrary.getLibrary().i1("NDg5");
	}

	AddSaveMoneyPlanActivity$10(final AddSaveMoneyPlanActivity activity, final int flag) {
		this.activity = activity;
		this.flag = flag;

	}

	/**
	 * 请求失败
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
