/*
 * Sends the user to the log-in screen. The Intent is stored on the activity through updateIntent,
 * then started from that stored copy. The take-out activity finishes afterwards, so Back does not
 * return to it.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.edog.ELibrary;

/**
 * Holds only the activity, which stays reachable while this listener is attached.
 */
class TakeOutReloginClickListener implements View.OnClickListener {
	static{ELibrary.getLibrary().i1("MTk4");}
	final TakeOutActivity takeOutActivity;

	TakeOutReloginClickListener(final TakeOutActivity activity) {
		takeOutActivity = activity;
	}

	@Override
	public void onClick(View v) {
		TakeOutActivity.updateIntent(takeOutActivity, new Intent(takeOutActivity, LoginActivity.class));
		takeOutActivity.startActivity(TakeOutActivity.intentOf(takeOutActivity));
		takeOutActivity.finish();
	}
}
