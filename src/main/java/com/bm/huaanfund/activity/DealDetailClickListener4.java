package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Holds a strong reference to the activity, keeping it alive while referenced.
 */
class DealDetailClickListener4 implements View.OnClickListener {
	final DealDetailActivity outer;

	static {
		// Runs once, when this class is first loaded.
		ELibrary.getLibrary().i1("NzA=");
	}

	DealDetailClickListener4(DealDetailActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		// 确定：密码合格就显示记录，否则少一次机会
		if (DealDetailActivity.callJuagePassword(outer)) {
			DealDetailActivity.callShowRecord(outer);
		} else {
			DealDetailActivity.updateCount(outer, DealDetailActivity.countOf(outer) - 1);
			DealDetailActivity.callShowDialog(outer);
		}
	}
}
