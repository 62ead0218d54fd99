package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class SettingActivity$13 implements Response.Listener<BaseBean> {

	final SettingActivity this$0;
	/**
	 * Fixed at construction, so each listener keeps the flag it was created with.
	 */
	private final int val$flag;

	static {
		ELibrary.getLibrary().i1("NTg2");
	}

	SettingActivity$13(SettingActivity activity, int flag) {
		this$0 = activity;
		val$flag = flag;
	}

	@Override
	public void onResponse(BaseBean response) {
		if (!Constants.SUCCESS.equals(response.code)) {
			SettingActivity.access$26(this$0, response.msg, response.code);
			return;
		}
		App.getInstance().setSessionBean((SessionBean) response);
		SettingActivity.callRequest(this$0, val$flag, false);
	}
}
