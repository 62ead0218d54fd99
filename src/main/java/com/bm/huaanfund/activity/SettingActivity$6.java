package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * A click listener tied to one SettingActivity, which is held in this$0.
 */
class SettingActivity$6 implements View.OnClickListener {

	final SettingActivity this$0;

	static {
		ELibrary.getLibrary().i1("MTc4");
	}

	SettingActivity$6(SettingActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		// 取消退出
		SettingActivity.access$16(this$0).dismiss();
	}
}
