/*
 * Click listener that hands every click, with its view, to AddSaveMoneySuccessActivity.onClick,
 * the same target that AddSaveMoneySuccessBackClickListener uses.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * 按钮的点击交给页面的 onClick（“我知道了”、返回）
 */
class AddSaveMoneySuccessIKnowClickListener implements View.OnClickListener {

	final AddSaveMoneySuccessActivity activity;
	static {
		ELibrary.getLibrary().i1("MjQ=");
	}

	AddSaveMoneySuccessIKnowClickListener(final AddSaveMoneySuccessActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		activity.onClick(v);
	}
}
