package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class SettingActivity$12 implements BaseActivity.IProcessCheckFinishedListener {

	final SettingActivity this$0;

	static {
		ELibrary.getLibrary().i1("NTg1");
	}

	SettingActivity$12(SettingActivity activity) {
		this$0 = activity;
	}

	@Override
	public void OnProcessCheckFinished(Boolean isSessionValid) {
		// The app went to the background while this screen was shown.
		if (Boolean.TRUE.equals(isSessionValid)) {
			BaseActivity.IsShowing = true;
		}
	}
}
