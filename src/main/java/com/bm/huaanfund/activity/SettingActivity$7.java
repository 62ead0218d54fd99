package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * A click listener tied to one SettingActivity, which is held in this$0.
 */
class SettingActivity$7 implements View.OnClickListener {

	final SettingActivity this$0;

	static {
		ELibrary.getLibrary().i1("MTc5");
	}

	SettingActivity$7(SettingActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		SettingActivity.access$17(this$0, "", false);
	}
}
