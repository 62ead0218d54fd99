package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener that holds its activity. A click does nothing.
 */
class AddSaveMoneyPlanActivity$4 implements View.OnClickListener {

	final AddSaveMoneyPlanActivity activity;
	static {
		ELibrary.getLibrary().i1("MTk=");
	}

	AddSaveMoneyPlanActivity$4(final AddSaveMoneyPlanActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
	}
}
