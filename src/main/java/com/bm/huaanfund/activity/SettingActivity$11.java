package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * A click listener tied to one SettingActivity, which is held in this$0.
 */
class SettingActivity$11 implements View.OnClickListener {

	final SettingActivity this$0;

	static {
		ELibrary.getLibrary().i1("MTc0");
	}

	SettingActivity$11(SettingActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		// 重试
		SettingActivity.access$23(this$0, "", SettingActivity.access$20(this$0), SettingActivity.access$21(this$0),
				SettingActivity.access$22(this$0), false);
	}
}
