/*
 * Opens the add-card screen on a tap through ChooseCardActivity.callAddCard, which waits for its
 * result before asking for the card list again.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class ChooseCardAddCardClickListener implements View.OnClickListener {
	final ChooseCardActivity activity;

	static {
		ELibrary.getLibrary().i1("NjQ=");
	}

	ChooseCardAddCardClickListener(ChooseCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 添加银行卡，添加后回到本页
		ChooseCardActivity.callAddCard(activity);
	}
}
