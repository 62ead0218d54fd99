/*
 * Closes the card chooser without setting a result, so the caller receives it as cancelled.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class ChooseCardBackClickListener implements View.OnClickListener {
	final ChooseCardActivity activity;

	static {
		ELibrary.getLibrary().i1("NjM=");
	}

	ChooseCardBackClickListener(ChooseCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
