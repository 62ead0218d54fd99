package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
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
	}
}
