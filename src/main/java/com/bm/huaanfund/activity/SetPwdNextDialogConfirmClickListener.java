/*
 * Handles the button of the result dialog, which always closes the new-password screen. On any
 * code other than success it first reopens SetPwdActivity with the same byteFlag, so the old
 * password is entered again.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.edog.ELibrary;

class SetPwdNextDialogConfirmClickListener implements View.OnClickListener {
	final SetPwdNextActivity activity;
	private final String code;

	static {
		ELibrary.getLibrary().i1("MTY4");
	}

	SetPwdNextDialogConfirmClickListener(SetPwdNextActivity activity, String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onClick(View v) {
		// A null code is not equal to SUCCESS, so it also leads back to SetPwdActivity.
		if (!Constants.SUCCESS.equals(code)) {
			// The old password was refused: it is entered again on the first screen.
			Intent intent = new Intent(activity, SetPwdActivity.class);
			// byteFlag is read from the activity's launching intent through getIntent, not from
			// the stored intent field.
			intent.putExtra("byteFlag", activity.getIntent().getByteExtra("byteFlag", ShareDatas.MODIFY_CARD_PWD));
			SetPwdNextActivity.storeIntent(activity, intent);
			activity.startActivity(SetPwdNextActivity.intentOf(activity));
		}
		activity.finish();
	}
}
