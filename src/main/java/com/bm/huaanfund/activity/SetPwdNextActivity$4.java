package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener that keeps the code string passed in at construction, for use when clicked.
 */
class SetPwdNextActivity$4 implements View.OnClickListener {
	final SetPwdNextActivity activity;
	private final String code;

	static {
		ELibrary.getLibrary().i1("MTY4");
	}

	SetPwdNextActivity$4(SetPwdNextActivity activity, String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onClick(View v) {
	}
}
