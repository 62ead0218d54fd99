package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class SettingActivity$8 implements View.OnClickListener {

	final SettingActivity this$0;
	/**
	 * Captured at construction and unchanged for the life of this listener.
	 */
	private final String val$code;

	static {
		ELibrary.getLibrary().i1("MTgw");
	}

	SettingActivity$8(SettingActivity activity, String code) {
		this$0 = activity;
		val$code = code;
	}

	@Override
	public void onClick(View v) {
		// A refused login password leaves the gesture on; the switch shows it.
		SettingActivity.access$18(this$0).dismiss();
		if (!Constants.SUCCESS.equals(val$code)) {
			SettingActivity.access$2(this$0, "");
		}
	}
}
