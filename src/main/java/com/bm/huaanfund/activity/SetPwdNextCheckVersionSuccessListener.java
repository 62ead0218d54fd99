/*
 * Handles the reply to a session-key request made for SetPwdNextActivity. A refused reply has its
 * message shown through callShowAnimation. An accepted reply becomes the app's SessionBean, and
 * then the flag fixed at construction is passed to callRequest.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Volley success callback that carries a flag fixed at construction, along with the activity
 * reference.
 */
class SetPwdNextCheckVersionSuccessListener implements Response.Listener<BaseBean> {
	final SetPwdNextActivity activity;
	private final int flag;

	static {
		ELibrary.getLibrary().i1("NTg0");
	}

	SetPwdNextCheckVersionSuccessListener(SetPwdNextActivity activity, int flag) {
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public void onResponse(BaseBean response) {
		// The code is tested before the cast, so a refused reply returns here and is never cast;
		// only an accepted reply must be a SessionBean, such as the one ServerClient.getSessionKey
		// asks for.
		if (!Constants.SUCCESS.equals(response.code)) {
			SetPwdNextActivity.callShowAnimation(activity, response.msg);
			return;
		}
		App.getInstance().setSessionBean((SessionBean) response);
		SetPwdNextActivity.callRequest(activity, flag);
	}
}
