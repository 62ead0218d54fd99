/*
 * Click listener that forwards every click to AddSaveMoneyPlanActivity.callShowPopupWindow for its
 * bound activity, whatever view was clicked.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * 卡这一行的点击：弹出卡列表选卡
 */
class AddSaveMoneyPlanCardClickListener implements View.OnClickListener {

	final AddSaveMoneyPlanActivity activity;
	static {
		ELibrary.getLibrary().i1("MTg=");
	}

	AddSaveMoneyPlanCardClickListener(final AddSaveMoneyPlanActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		AddSaveMoneyPlanActivity.callShowPopupWindow(activity);
	}
}
