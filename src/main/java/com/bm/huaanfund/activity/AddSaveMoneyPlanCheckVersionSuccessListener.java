/*
 * Handles the reply to a session refresh. A non-success code shows the server's message as a toast
 * and stops. A success stores the response as the app's SessionBean and asks the activity to
 * repeat the request given by the flag set at construction.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Built by checkVersionSuccessListener: keeps the new session key, then repeats the request picked by flag.
 */
class AddSaveMoneyPlanCheckVersionSuccessListener implements Response.Listener<BaseBean> {

	final AddSaveMoneyPlanActivity activity;
	private final int flag;
	static {
		ELibrary.getLibrary().i1("NDky");
	}

	AddSaveMoneyPlanCheckVersionSuccessListener(final AddSaveMoneyPlanActivity activity, final int flag) {
		this.activity = activity;
		this.flag = flag;

	}

	/**
	 * 请求成功
	 */
	@Override
	public void onResponse(BaseBean response) {
		// The check comes first, so the SessionBean cast below runs only on a successful response.
		if (!Constants.SUCCESS.equals(response.code)) {
			activity.showToast(response.getRspmessage());
			return;
		}
		App.getInstance().setSessionBean((SessionBean) response);
		AddSaveMoneyPlanActivity.callRepeat(activity, flag);
	}
}
