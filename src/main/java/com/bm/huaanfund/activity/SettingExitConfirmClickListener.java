package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * A click listener tied to one SettingActivity, which is held in activity.
 */
class SettingExitConfirmClickListener implements View.OnClickListener {

	final SettingActivity activity;

	static {
		ELibrary.getLibrary().i1("MTc5");
	}

	SettingExitConfirmClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SettingActivity.callLoginOutAccount(activity, "", false);
	}
}
