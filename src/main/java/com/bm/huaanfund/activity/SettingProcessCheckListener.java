package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class SettingProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {

	final SettingActivity activity;

	static {
		ELibrary.getLibrary().i1("NTg1");
	}

	SettingProcessCheckListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnProcessCheckFinished(Boolean isSessionValid) {
		// The app went to the background while this screen was shown.
		if (Boolean.TRUE.equals(isSessionValid)) {
			BaseActivity.IsShowing = true;
		}
	}
}
