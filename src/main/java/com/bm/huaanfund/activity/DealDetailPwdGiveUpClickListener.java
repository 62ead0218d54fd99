/*
 * Closes the detail screen from the wrong-password dialog, from its cancel button and, once no
 * attempts remain, from its confirm button.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class DealDetailPwdGiveUpClickListener implements View.OnClickListener {
	final DealDetailActivity activity;

	static {
		ELibrary.getLibrary().i1("NzE=");
	}

	DealDetailPwdGiveUpClickListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 放弃：离开明细
		activity.finish();
	}
}
