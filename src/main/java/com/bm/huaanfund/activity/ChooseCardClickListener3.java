package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Holds a strong reference to the activity, keeping it alive while referenced.
 */
class ChooseCardClickListener3 implements View.OnClickListener {
	final ChooseCardActivity outer;

	static {
		// Runs once, when this class is first loaded.
		ELibrary.getLibrary().i1("NjM=");
	}

	ChooseCardClickListener3(ChooseCardActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.finish();
	}
}
