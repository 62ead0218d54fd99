/*
 * Click listener whose every click calls AddSaveMoneyPlanActivity.callDismissPopup on its bound
 * activity; it acts exactly as AddSaveMoneyPlanPopupSureClickListener does.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * 卡列表弹窗的按钮：关闭弹窗（与 showPopupWindow 里的按钮监听相同）
 */
class AddSaveMoneyPlanPopupBackClickListener implements View.OnClickListener {

	final AddSaveMoneyPlanActivity activity;
	static {
		ELibrary.getLibrary().i1("MjA=");
	}

	AddSaveMoneyPlanPopupBackClickListener(final AddSaveMoneyPlanActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		AddSaveMoneyPlanActivity.callDismissPopup(activity);
	}
}
