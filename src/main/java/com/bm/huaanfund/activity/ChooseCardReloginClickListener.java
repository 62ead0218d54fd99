/*
 * Opens the login screen from the session-timeout dialog and closes the chooser, so going back
 * from login does not return to the card list.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;
import com.edog.ELibrary;

class ChooseCardReloginClickListener implements View.OnClickListener {
	final ChooseCardActivity activity;

	static {
		ELibrary.getLibrary().i1("NjU=");
	}

	ChooseCardReloginClickListener(ChooseCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 重新登录
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}
}
