package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * The code string is captured when the listener is built and cannot change afterwards.
 */
class TakeOutActivity$3 implements View.OnClickListener {
	static{ELibrary.getLibrary().i1("MTky");}
	final TakeOutActivity takeOutActivity;
	private final String code;

	TakeOutActivity$3(final TakeOutActivity activity, final String code) {
		takeOutActivity = activity;
		this.code = code;
	}

	@Override
	public void onClick(final View v) {
	}
}
