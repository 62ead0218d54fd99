/*
 * Confirm-click handler for DealDetailActivity's password prompt: it either shows the record or
 * spends one attempt and shows the dialog again.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class DealDetailPwdConfirmClickListener implements View.OnClickListener {
	final DealDetailActivity activity;

	static {
		ELibrary.getLibrary().i1("NzA=");
	}

	DealDetailPwdConfirmClickListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 确定：密码合格就显示记录，否则少一次机会
		if (DealDetailActivity.callJuagePassword(activity)) {
			DealDetailActivity.callShowRecord(activity);
		} else {
			// The count is read through countOf and written back through updateCount, so it drops
			// by exactly one for each failed confirm.
			DealDetailActivity.updateCount(activity, DealDetailActivity.countOf(activity) - 1);
			DealDetailActivity.callShowDialog(activity);
		}
	}
}
