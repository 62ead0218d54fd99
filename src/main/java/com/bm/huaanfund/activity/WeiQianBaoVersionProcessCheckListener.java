/*
 * Result listener for the ProcessTask started in WeiQianBaoVersionActivity.onStop.
 * Boolean.TRUE.equals sets BaseActivity.IsShowing only for a non-null true, so a null result
 * changes nothing.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class WeiQianBaoVersionProcessCheckListener implements
		BaseActivity.IProcessCheckFinishedListener {

	static {
		ELibrary.getLibrary().i1("NjA5");
	}

	final WeiQianBaoVersionActivity activity;

	WeiQianBaoVersionProcessCheckListener(WeiQianBaoVersionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnProcessCheckFinished(Boolean checkFinished) {
		if (Boolean.TRUE.equals(checkFinished)) {
			BaseActivity.IsShowing = true;
		}
	}
}
