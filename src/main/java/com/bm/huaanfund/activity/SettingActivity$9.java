package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * A click listener tied to one SettingActivity, which is held in this$0.
 */
class SettingActivity$9 implements View.OnClickListener {

	final SettingActivity this$0;

	static {
		ELibrary.getLibrary().i1("MTgx");
	}

	SettingActivity$9(SettingActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		// 登录已失效，设置页不能再用
		this$0.finish();
	}
}
