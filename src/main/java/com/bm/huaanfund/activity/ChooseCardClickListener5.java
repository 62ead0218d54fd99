package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;
import com.edog.ELibrary;

/**
 * Holds a strong reference to the activity, keeping it alive while referenced.
 */
class ChooseCardClickListener5 implements View.OnClickListener {
	final ChooseCardActivity outer;

	static {
		// Runs once, when this class is first loaded.
		ELibrary.getLibrary().i1("NjU=");
	}

	ChooseCardClickListener5(ChooseCardActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		// 重新登录
		outer.startActivity(new Intent(outer, LoginActivity.class));
		outer.finish();
	}
}
