/*
 * Handles a network failure for one SettingActivity request, which is picked by the flag fixed at
 * construction.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class SettingErrorListener implements Response.ErrorListener {

	final SettingActivity activity;
	/**
	 * Fixed at construction, so each error listener keeps the flag it was created with.
	 */
	private final int flag;

	static {
		ELibrary.getLibrary().i1("NTg4");
	}

	SettingErrorListener(SettingActivity activity, int flag) {
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Only the user-info request goes to the activity's handler as message 8; every other flag
		// shows Volley's error text in a dialog with an empty code.
		if (flag == SettingActivity.USER_INFO) {
			// 用户信息取不到：重试
			SettingActivity.handlerOf(activity).sendEmptyMessage(8);
		} else {
			SettingActivity.callShowDialog(activity, VolleyErrorHelper.getMessage(error, activity), "");
		}
	}
}
