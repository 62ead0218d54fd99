package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

class SettingActivity$14 implements Response.Listener<BaseBean> {

	/**
	 * Holds the activity this response listener reports to, set once in the constructor.
	 */
	final SettingActivity this$0;

	static {
		ELibrary.getLibrary().i1("NTg3");
	}

	SettingActivity$14(SettingActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onResponse(BaseBean object) {
	}
}
