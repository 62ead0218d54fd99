package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;
import com.bm.huaanfund.bean.LoginBean;
import com.edog.ELibrary;

/**
 * A click listener tied to one SettingActivity, which is held in this$0.
 */
class SettingActivity$10 implements View.OnClickListener {

	final SettingActivity this$0;

	static {
		ELibrary.getLibrary().i1("MTcz");
	}

	SettingActivity$10(SettingActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		LoginBean.setLoginAccount(null);
		Intent intent = new Intent();
		intent.setClassName(this$0, "com.bm.huaanfund.activity.LoginActivity");
		this$0.startActivity(intent);
		this$0.finish();
	}
}
