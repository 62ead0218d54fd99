/*
 * Handles a session-key reply for SettingActivity: a refused reply is shown in a dialog along with
 * its code, and an accepted one is stored as the app's SessionBean before callRequest gets the
 * stored flag and false.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class SettingCheckVersionSuccessListener implements Response.Listener<BaseBean> {

	final SettingActivity activity;
	/**
	 * Fixed at construction, so each listener keeps the flag it was created with.
	 */
	private final int flag;

	static {
		ELibrary.getLibrary().i1("NTg2");
	}

	SettingCheckVersionSuccessListener(SettingActivity activity, int flag) {
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public void onResponse(BaseBean response) {
		if (!Constants.SUCCESS.equals(response.code)) {
			SettingActivity.callShowDialog(activity, response.msg, response.code);
			return;
		}
		// Storing comes before callRequest, so anything that call reads from the app session
		// already sees the new bean; the cast expects a session reply.
		App.getInstance().setSessionBean((SessionBean) response);
		SettingActivity.callRequest(activity, flag, false);
	}
}
