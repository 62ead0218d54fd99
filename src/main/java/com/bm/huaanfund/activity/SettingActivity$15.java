package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class SettingActivity$15 implements Response.ErrorListener {

	final SettingActivity this$0;
	/**
	 * Fixed at construction, so each error listener keeps the flag it was created with.
	 */
	private final int val$flag;

	static {
		ELibrary.getLibrary().i1("NTg4");
	}

	SettingActivity$15(SettingActivity activity, int flag) {
		this$0 = activity;
		val$flag = flag;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (val$flag == SettingActivity.USER_INFO) {
			// 用户信息取不到：重试
			SettingActivity.access$25(this$0).sendEmptyMessage(8);
		} else {
			SettingActivity.access$26(this$0, VolleyErrorHelper.getMessage(error, this$0), "");
		}
	}
}
