/*
 * Process-check callback that sets the shared static BaseActivity.IsShowing to true only on a true
 * result. A null or false result leaves it unchanged, and a null result is never unboxed.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

/**
 * onStop 的后台检查：应用退到后台时记下
 */
class AddSaveMoneySuccessProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {

	final AddSaveMoneySuccessActivity activity;
	static {
		ELibrary.getLibrary().i1("NDk0");
	}

	AddSaveMoneySuccessProcessCheckListener(final AddSaveMoneySuccessActivity activity) { this.activity = activity; }

	@Override
	public void OnProcessCheckFinished(final Boolean result) {
		// 应用退到了后台：回来时先手势登录
		if (result != null && result) {
			BaseActivity.IsShowing = true;
		}
	}
}
