/*
 * Passes the trade-password process check result to callTradePasswordChecked, which moves on when
 * it is true and otherwise shows the not-set error.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class SetPwdProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
	final SetPwdActivity activity;

	static {
		ELibrary.getLibrary().i1("NTgw");
	}

	SetPwdProcessCheckListener(SetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnProcessCheckFinished(Boolean result) {
		SetPwdActivity.callTradePasswordChecked(activity, result);
	}
}
