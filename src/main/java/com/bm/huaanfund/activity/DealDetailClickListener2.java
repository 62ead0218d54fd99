package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Holds a strong reference to the activity, keeping it alive while referenced.
 */
class DealDetailClickListener2 implements View.OnClickListener {
	final DealDetailActivity outer;

	static {
		// Runs once, when this class is first loaded.
		ELibrary.getLibrary().i1("Njg=");
	}

	DealDetailClickListener2(DealDetailActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		// 返回
		outer.finish();
	}
}
