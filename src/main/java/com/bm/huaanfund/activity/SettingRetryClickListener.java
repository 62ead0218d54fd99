package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * A click listener tied to one SettingActivity, which is held in activity.
 */
class SettingRetryClickListener implements View.OnClickListener {

	final SettingActivity activity;

	static {
		ELibrary.getLibrary().i1("MTc0");
	}

	SettingRetryClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 重试
		SettingActivity.callGetUserInfo(activity, "", SettingActivity.customerNoOf(activity), SettingActivity.idTypeOf(activity),
				SettingActivity.idNoOf(activity), false);
	}
}
