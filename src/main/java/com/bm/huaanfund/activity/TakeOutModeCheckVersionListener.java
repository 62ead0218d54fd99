/*
 * Handles the session-key reply on the take-out mode screen. A non-success code shows the server
 * message and stops. On success the reply becomes the app's session, and a listener built with
 * ARRIVE_DATE then repeats the arrival-date query with false.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class TakeOutModeCheckVersionListener implements Response.Listener<BaseBean> {

	static {
		ELibrary.getLibrary().i1("NjA0");
	}

	final TakeOutModeActivity activity;
	
	/**
	 * Final, so every response this listener gets is handled with the flag it was built with.
	 */
	private final int flag;

	TakeOutModeCheckVersionListener(TakeOutModeActivity activity, final int flag) {
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public void onResponse(BaseBean responseObject) {
		if (!Constants.SUCCESS.equals(responseObject.code)) {
			activity.showToast(responseObject.msg);
			return;
		}
		// The cast assumes that a success reply is a SessionBean.
		App.getInstance().setSessionBean((SessionBean) responseObject);
		if (flag == TakeOutModeActivity.ARRIVE_DATE) {
			TakeOutModeActivity.callQueryArriveAccountDate(activity, false);
		}
	}
}
