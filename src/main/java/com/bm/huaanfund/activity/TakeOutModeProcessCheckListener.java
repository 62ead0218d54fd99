/*
 * Receives the result of the ProcessTask started in TakeOutModeActivity.onStop. A true result
 * raises the shared BaseActivity.IsShowing flag, which the next onStart reads; null or false leave
 * it alone.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class TakeOutModeProcessCheckListener implements
		BaseActivity.IProcessCheckFinishedListener {

	static {
		ELibrary.getLibrary().i1("NjAz");
	}

	final TakeOutModeActivity activity;

	TakeOutModeProcessCheckListener(TakeOutModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnProcessCheckFinished(Boolean checkFinished) {
		// 应用退到了后台：回来时先手势登录
		if (checkFinished != null && checkFinished) {
			BaseActivity.IsShowing = true;
		}
	}
}
