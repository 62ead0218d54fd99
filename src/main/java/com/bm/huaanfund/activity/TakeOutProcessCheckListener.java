/*
 * Gets the result of the process check started in TakeOutActivity.onStop; a true result sets the
 * shared BaseActivity.IsShowing flag, and a null or false result leaves it unchanged.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class TakeOutProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
	static{ELibrary.getLibrary().i1("NTk3");}
	final TakeOutActivity takeOutActivity;

	TakeOutProcessCheckListener(final TakeOutActivity activity) {
		takeOutActivity = activity;
	}

	@Override
	public void OnProcessCheckFinished(Boolean isChecked) {
		// 应用退到了后台：回来时先手势登录
		if (isChecked != null && isChecked) {
			BaseActivity.IsShowing = true;
		}
	}
}
