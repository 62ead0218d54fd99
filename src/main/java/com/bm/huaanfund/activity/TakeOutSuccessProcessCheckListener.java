/*
 * Result listener for the ProcessTask started in TakeOutSuccessActivity.onStop. A true result sets
 * the shared BaseActivity.IsShowing flag; null or false leave it unchanged.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class TakeOutSuccessProcessCheckListener implements
		BaseActivity.IProcessCheckFinishedListener {

	static {
		ELibrary.getLibrary().i1("NjA3");
	}

	final TakeOutSuccessActivity activity;

	TakeOutSuccessProcessCheckListener(TakeOutSuccessActivity activity) {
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
