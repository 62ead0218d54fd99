/*
 * Handles the confirm button of the dynamic-password dialog. It reads and trims the typed code,
 * then closes the dialog. An empty code shows a prompt; otherwise the code is stored on the
 * activity and the check starts.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.text.TextUtils;

import com.edog.ELibrary;

/**
 * Carries no state apart from the activity reference, so one instance can serve repeated clicks.
 */
class TakeOutDynamicPwdConfirmClickListener implements View.OnClickListener {
	static{ELibrary.getLibrary().i1("MTk3");}
	final TakeOutActivity takeOutActivity;

	TakeOutDynamicPwdConfirmClickListener(final TakeOutActivity activity) {
		takeOutActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// 提交输入的动态口令
		String dynamic = TakeOutActivity.indialogOf(takeOutActivity).getEditText().getText().toString().trim();
		// The dialog closes before the empty check, so an empty entry also closes it and only the
		// toast remains.
		TakeOutActivity.indialogOf(takeOutActivity).dismiss();
		if (TextUtils.isEmpty(dynamic)) {
			takeOutActivity.showToast("请输入动态口令");
			return;
		}
		TakeOutActivity.updateDynamic(takeOutActivity, dynamic);
		TakeOutActivity.callDynamicPwdCheck(takeOutActivity);
	}
}
