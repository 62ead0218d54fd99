/*
 * Confirms a withdrawal from the dialog. It closes the dialog, then requests a dynamic password
 * when needQueryFromBank is the string "1". Otherwise it goes straight to the keyboard; null and
 * any other value take the keyboard path.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * needQueryFromBank is captured at construction. Later changes to the caller's value never reach
 * this listener.
 */
class TakeOutWithdrawConfirmClickListener implements View.OnClickListener {
	static{ELibrary.getLibrary().i1("MTkz");}
	final TakeOutActivity takeOutActivity;
	private final String needQueryFromBank;

	TakeOutWithdrawConfirmClickListener(final TakeOutActivity activity, final String needQueryFromBank) {
		takeOutActivity = activity;
		this.needQueryFromBank = needQueryFromBank;
	}

	@Override
	public void onClick(final View v) {
		// 确认转出：需要时先验证短信动态口令，再输入交易密码
		TakeOutActivity.indialogOf(takeOutActivity).dismiss();
		// Calling "1".equals keeps a null flag from throwing.
		if ("1".equals(needQueryFromBank)) {
			TakeOutActivity.callDynamicPwd(takeOutActivity);
		} else {
			TakeOutActivity.callShowKeyboard(takeOutActivity);
		}
	}
}
