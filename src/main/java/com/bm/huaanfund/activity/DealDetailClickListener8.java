package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Holds a strong reference to the activity, keeping it alive while referenced.
 */
class DealDetailClickListener8 implements View.OnClickListener {
	final DealDetailActivity outer;

	static {
		// Runs once, when this class is first loaded.
		ELibrary.getLibrary().i1("NzQ=");
	}

	DealDetailClickListener8(DealDetailActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		// 重新输入交易密码
		DealDetailActivity.callShowPwdDialog(outer);
	}
}
