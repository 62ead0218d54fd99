/*
 * Handles the resend button of the SMS-code dialog: it always dismisses the dialog, and requests a
 * new dynamic password only when the flag from the transaction check is "1".
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class TakeOutDynamicPwdResendClickListener implements View.OnClickListener {
	static{ELibrary.getLibrary().i1("MTk1");}
	final TakeOutActivity takeOutActivity;
	private final String needQueryFromBank;

	TakeOutDynamicPwdResendClickListener(final TakeOutActivity activity, final String needQueryFromBank) {
		takeOutActivity = activity;
		this.needQueryFromBank = needQueryFromBank;
	}

	@Override
	public void onClick(final View v) {
		// 重新获取动态口令
		TakeOutActivity.indialogOf(takeOutActivity).dismiss();
		if ("1".equals(needQueryFromBank)) {
			TakeOutActivity.callDynamicPwd(takeOutActivity);
		}
	}
}
