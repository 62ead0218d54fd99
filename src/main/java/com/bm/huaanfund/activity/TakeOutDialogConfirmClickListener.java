/*
 * Confirm button of TakeOutActivity's message dialog, acting on the reply code it was built with.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * The code string is captured when the listener is built and cannot change afterwards.
 */
class TakeOutDialogConfirmClickListener implements View.OnClickListener {
	static{ELibrary.getLibrary().i1("MTky");}
	final TakeOutActivity takeOutActivity;
	private final String code;

	TakeOutDialogConfirmClickListener(final TakeOutActivity activity, final String code) {
		takeOutActivity = activity;
		this.code = code;
	}

	@Override
	public void onClick(final View v) {
		// The dialog is dismissed for every code. For SESSION_INVALID the LoginActivity intent is
		// stored through updateIntent and read back with intentOf before it starts, and
		// TakeOutActivity finishes so Back cannot return to it.
		TakeOutActivity.mdialogOf(takeOutActivity).dismiss();
		// 会话已失效的提示：重新登录
		if (Constants.SESSION_INVALID.equals(code)) {
			TakeOutActivity.updateIntent(takeOutActivity, new Intent(takeOutActivity, LoginActivity.class));
			takeOutActivity.startActivity(TakeOutActivity.intentOf(takeOutActivity));
			takeOutActivity.finish();
		}
	}
}
