package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * A click listener tied to one SettingActivity, which is held in activity.
 */
class SettingExitCancelClickListener implements View.OnClickListener {

	final SettingActivity activity;

	static {
		ELibrary.getLibrary().i1("MTc4");
	}

	SettingExitCancelClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 取消退出
		SettingActivity.dialogOf(activity).dismiss();
	}
}
