/*
 * Handles a session-key reply for TakeOutActivity: a refused reply opens a dialog titled 提示 with
 * the server's message and code, and an accepted one becomes the app's session before callRepeat
 * gets the stored flag.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * The flag given at construction is final, so each listener keeps one fixed value.
 */
class TakeOutCheckVersionListener implements Response.Listener<BaseBean> {
	static{ELibrary.getLibrary().i1("NTk4");}
	final TakeOutActivity takeOutActivity;
	private final int flag;

	TakeOutCheckVersionListener(final TakeOutActivity activity, final int flag) {
		takeOutActivity = activity;
		this.flag = flag;
	}

	@Override
	public void onResponse(final BaseBean baseBean) {
		if (!Constants.SUCCESS.equals(baseBean.code)) {
			TakeOutActivity.callShowDialog(takeOutActivity, "提示", baseBean.msg, baseBean.code);
			return;
		}
		// The cast expects a SessionBean, as a session request yields; it follows the code check,
		// so refused replies are never cast.
		App.getInstance().setSessionBean((SessionBean) baseBean);
		TakeOutActivity.callRepeat(takeOutActivity, flag);
	}
}
