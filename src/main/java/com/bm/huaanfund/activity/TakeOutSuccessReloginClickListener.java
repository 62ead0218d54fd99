/*
 * Relogin button of TakeOutSuccessActivity's timeout dialog. It stores a LoginActivity intent
 * through updateIntent, reads it back with intentOf to start it, then finishes the success screen.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.edog.ELibrary;

class TakeOutSuccessReloginClickListener implements View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MjEy");
	}

	final TakeOutSuccessActivity activity;

	TakeOutSuccessReloginClickListener(TakeOutSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TakeOutSuccessActivity.updateIntent(activity, new Intent(activity, LoginActivity.class));
		activity.startActivity(TakeOutSuccessActivity.intentOf(activity));
		activity.finish();
	}
}
