package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.edog.ELibrary;

/**
 * Holds a strong reference to the activity, keeping it alive while referenced.
 */
class DealDetailClickListener6 implements View.OnClickListener {
	final DealDetailActivity outer;

	static {
		// Runs once, when this class is first loaded.
		ELibrary.getLibrary().i1("NzI=");
	}

	DealDetailClickListener6(DealDetailActivity outer) {
		this.outer = outer;

	}

	@Override
	public void onClick(View v) {
		// 重新登录
		outer.startActivity(new Intent(outer, LoginActivity.class));
		outer.finish();
	}
}
