/*
 * Lets the confirm button finish an entry just like typing the sixth digit: the same completion
 * check runs, and a missing digit only brings up a prompt.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class SetPwdNextConfirmClickListener implements View.OnClickListener {
	final SetPwdNextActivity activity;

	static {
		ELibrary.getLibrary().i1("MTY5");
	}

	SetPwdNextConfirmClickListener(SetPwdNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SetPwdNextActivity.callInputFinished(activity);
	}
}
