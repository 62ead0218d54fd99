/*
 * Volley error callback for TakeOutModeActivity's working-day and session-key requests. It turns
 * the VolleyError into text with VolleyErrorHelper and shows that text as a toast.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class TakeOutModeErrorListener implements Response.ErrorListener {

	static {
		ELibrary.getLibrary().i1("NjAy");
	}

	/**
	 * Request flag passed in by errorListener; the query passes ARRIVE_DATE.
	 */
	private final int flag;
	final TakeOutModeActivity activity;

	TakeOutModeErrorListener(TakeOutModeActivity activity, final int flag) {
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showToast(VolleyErrorHelper.getMessage(error, activity));
	}
}
