/*
 * Hides the inline error banner when it is tapped; typing a digit into any box also hides it,
 * through the text watchers.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class SetPwdNextHideErrorClickListener implements View.OnClickListener {
	final SetPwdNextActivity activity;

	static {
		ELibrary.getLibrary().i1("MTcw");
	}

	SetPwdNextHideErrorClickListener(SetPwdNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SetPwdNextActivity.infoErrorLayoutOf(activity).setVisibility(View.GONE);
	}
}
