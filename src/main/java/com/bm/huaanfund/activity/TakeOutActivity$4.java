package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * needQueryFromBank is captured at construction. Later changes to the caller's value never reach
 * this listener.
 */
class TakeOutActivity$4 implements View.OnClickListener {
	static{ELibrary.getLibrary().i1("MTkz");}
	final TakeOutActivity takeOutActivity;
	private final String needQueryFromBank;

	TakeOutActivity$4(final TakeOutActivity activity, final String needQueryFromBank) {
		takeOutActivity = activity;
		this.needQueryFromBank = needQueryFromBank;
	}

	@Override
	public void onClick(final View v) {

	}
}
