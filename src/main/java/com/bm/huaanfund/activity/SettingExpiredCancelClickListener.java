package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * A click listener tied to one SettingActivity, which is held in activity.
 */
class SettingExpiredCancelClickListener implements View.OnClickListener {

	final SettingActivity activity;

	static {
		ELibrary.getLibrary().i1("MTgx");
	}

	SettingExpiredCancelClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 登录已失效，设置页不能再用
		activity.finish();
	}
}
