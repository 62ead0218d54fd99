/*
 * Turns a Volley failure into a message through VolleyErrorHelper and shows it in the inline
 * banner. pw and the digits stay as they are, so pressing confirm sends the change again.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class SetPwdNextErrorListener implements Response.ErrorListener {
	final SetPwdNextActivity activity;
	private final int flag;

	static {
		ELibrary.getLibrary().i1("NTgy");
	}

	SetPwdNextErrorListener(SetPwdNextActivity activity, int flag) {
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		SetPwdNextActivity.callShowAnimation(activity, VolleyErrorHelper.getMessage(error, activity));
	}
}
