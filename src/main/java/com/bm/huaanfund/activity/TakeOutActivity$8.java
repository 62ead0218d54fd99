package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Carries no state apart from the activity reference, so one instance can serve repeated clicks.
 */
class TakeOutActivity$8 implements View.OnClickListener {
	static{ELibrary.getLibrary().i1("MTk3");}
	final TakeOutActivity takeOutActivity;

	TakeOutActivity$8(final TakeOutActivity activity) {
		takeOutActivity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
