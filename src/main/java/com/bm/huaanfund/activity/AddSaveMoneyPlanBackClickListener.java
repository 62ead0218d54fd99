/*
 * Click listener holding one AddSaveMoneyPlanActivity; every click finishes that activity,
 * whatever view was clicked.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * 返回：关闭页面（与 addListeners 里返回键的监听相同）
 */
class AddSaveMoneyPlanBackClickListener implements View.OnClickListener {

	final AddSaveMoneyPlanActivity activity;
	static {
		ELibrary.getLibrary().i1("MTk=");
	}

	AddSaveMoneyPlanBackClickListener(final AddSaveMoneyPlanActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
