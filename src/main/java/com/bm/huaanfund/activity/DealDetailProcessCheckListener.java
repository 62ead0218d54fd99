/*
 * Raises BaseActivity.IsShowing only for a non-null true result from the check that
 * DealDetailActivity.onStop starts. Null or false change nothing.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class DealDetailProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
	final DealDetailActivity activity;

	static {
		ELibrary.getLibrary().i1("NTIy");
	}

	DealDetailProcessCheckListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnProcessCheckFinished(Boolean needFuther) {
		// 应用退到了后台：回来时先手势登录
		if (needFuther != null && needFuther) {
			BaseActivity.IsShowing = true;
		}
	}

}
