/*
 * On a cancel click, closes the activity's mDialog through callDismissMDialog and then finishes
 * the ChooseCardActivity that owns this listener.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class ChooseCardLoginCancelClickListener implements View.OnClickListener {
	final ChooseCardActivity activity;

	static {
		ELibrary.getLibrary().i1("NjY=");
	}

	ChooseCardLoginCancelClickListener(ChooseCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ChooseCardActivity.callDismissMDialog(activity);
		activity.finish();
	}
}
