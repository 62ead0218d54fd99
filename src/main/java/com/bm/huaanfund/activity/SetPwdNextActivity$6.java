package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to the activity given at construction. It keeps no other state.
 */
class SetPwdNextActivity$6 implements View.OnClickListener {
	final SetPwdNextActivity activity;

	static {
		ELibrary.getLibrary().i1("MTcw");
	}

	SetPwdNextActivity$6(SetPwdNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SetPwdNextActivity.access$0(activity).setVisibility(View.GONE);
	}
}
