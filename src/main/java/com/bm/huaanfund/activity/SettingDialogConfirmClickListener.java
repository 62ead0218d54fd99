/*
 * Handles the confirm button of the message dialog built by SettingActivity.showDialog: it closes
 * that dialog and, when its code differs from the success code, empties the activity's stored
 * login password.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class SettingDialogConfirmClickListener implements View.OnClickListener {

	final SettingActivity activity;
	/**
	 * Result code of the request that produced the message, compared with Constants.SUCCESS on
	 * click.
	 */
	private final String code;

	static {
		ELibrary.getLibrary().i1("MTgw");
	}

	SettingDialogConfirmClickListener(SettingActivity activity, String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onClick(View v) {
		// A refused login password leaves the gesture on; the switch shows it.
		SettingActivity.mdialogOf(activity).dismiss();
		if (!Constants.SUCCESS.equals(code)) {
			SettingActivity.setPassword(activity, "");
		}
	}
}
