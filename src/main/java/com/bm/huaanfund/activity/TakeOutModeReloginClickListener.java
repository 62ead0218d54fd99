/*
 * Relogin button of the session-timeout dialog. It stores a LoginActivity intent in the activity
 * through updateIntent, starts it through intentOf, then finishes TakeOutModeActivity.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.edog.ELibrary;

class TakeOutModeReloginClickListener implements View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MjAy");
	}

	final TakeOutModeActivity activity;

	TakeOutModeReloginClickListener(TakeOutModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TakeOutModeActivity.updateIntent(activity, new Intent(activity, LoginActivity.class));
		activity.startActivity(TakeOutModeActivity.intentOf(activity));
		activity.finish();
	}
}
