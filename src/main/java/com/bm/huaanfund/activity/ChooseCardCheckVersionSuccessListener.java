/*
 * Handles the reply to a session-key request. A non-success code shows the reply's message and
 * stops there. Otherwise the reply is stored as the app's SessionBean and the request that flag
 * names is sent again without asking for another key.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class ChooseCardCheckVersionSuccessListener implements Response.Listener<BaseBean> {
	final ChooseCardActivity activity;
	private final int flag;

	static {
		ELibrary.getLibrary().i1("NTIw");
	}

	ChooseCardCheckVersionSuccessListener(ChooseCardActivity activity, final int flag) {
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public void onResponse(BaseBean response) {
		if (!Constants.SUCCESS.equals(response.code)) {
			activity.showToast(response.msg);
			return;
		}
		App.getInstance().setSessionBean((SessionBean) response);
		ChooseCardActivity.callRequest(activity, flag, false);
	}
}
