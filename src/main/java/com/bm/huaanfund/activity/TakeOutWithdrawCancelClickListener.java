/*
 * Handles the cancel button of the withdrawal confirmation dialog: it dismisses the dialog and
 * sends nothing, so the user stays on the screen.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class TakeOutWithdrawCancelClickListener implements View.OnClickListener {
	static{ELibrary.getLibrary().i1("MTk0");}
	final TakeOutActivity takeOutActivity;

	TakeOutWithdrawCancelClickListener(final TakeOutActivity activity) {
		takeOutActivity = activity;
	}

	@Override
	public void onClick(final View v) {
		// 取消转出
		TakeOutActivity.indialogOf(takeOutActivity).dismiss();
	}
}
