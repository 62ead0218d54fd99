package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener that holds its activity. A click does nothing.
 */
class AddSaveMoneySuccessActivity$2 implements View.OnClickListener {

	final AddSaveMoneySuccessActivity activity;
	static {
		ELibrary.getLibrary().i1("MjQ=");
	}

	AddSaveMoneySuccessActivity$2(final AddSaveMoneySuccessActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
	}
}
