/*
 * A tap on the error text hides it through SetPwdActivity.callHideError, so the user can dismiss a
 * message without typing.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class SetPwdHideErrorClickListener implements View.OnClickListener {
	final SetPwdActivity activity;

	static {
		ELibrary.getLibrary().i1("MTYz");
	}

	SetPwdHideErrorClickListener(SetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SetPwdActivity.callHideError(activity);
	}
}
