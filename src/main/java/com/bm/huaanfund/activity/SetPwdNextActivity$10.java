package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Volley success callback tied to the activity given at construction. Volley delivers it on the
 * main thread by default.
 */
class SetPwdNextActivity$10 implements Response.Listener<BaseBean> {
	final SetPwdNextActivity activity;

	static {
		ELibrary.getLibrary().i1("NTgx");
	}

	SetPwdNextActivity$10(SetPwdNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseBean bean) {
	}
}
