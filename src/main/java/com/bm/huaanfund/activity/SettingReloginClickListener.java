/*
 * Sends the user from SettingActivity back to the login screen.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;
import com.bm.huaanfund.bean.LoginBean;
import com.edog.ELibrary;

/**
 * A click listener tied to one SettingActivity, which is held in activity.
 */
class SettingReloginClickListener implements View.OnClickListener {

	final SettingActivity activity;

	static {
		ELibrary.getLibrary().i1("MTcz");
	}

	SettingReloginClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The login account is cleared first; LoginActivity is named by a string, so a rename is
		// not caught at compile time; finishing keeps Back from returning here.
		LoginBean.setLoginAccount(null);
		Intent intent = new Intent();
		intent.setClassName(activity, "com.bm.huaanfund.activity.LoginActivity");
		activity.startActivity(intent);
		activity.finish();
	}
}
