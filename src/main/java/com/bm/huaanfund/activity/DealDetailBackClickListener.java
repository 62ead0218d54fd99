/*
 * Closes the detail screen on a tap. addListeners installs it on the back button, the only
 * listener that method sets.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class DealDetailBackClickListener implements View.OnClickListener {
	final DealDetailActivity activity;

	static {
		ELibrary.getLibrary().i1("Njg=");
	}

	DealDetailBackClickListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 返回
		activity.finish();
	}
}
