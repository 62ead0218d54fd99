package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Holds a strong reference to the activity, keeping it alive while referenced.
 */
class ChooseCardClickListener6 implements View.OnClickListener {
	final ChooseCardActivity outer;

	static {
		// Runs once, when this class is first loaded.
		ELibrary.getLibrary().i1("NjY=");
	}

	ChooseCardClickListener6(ChooseCardActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		ChooseCardActivity.callDismissMDialog(outer);
		outer.finish();
	}
}
