/*
 * Opens the add-card screen from the card list. The list activity is not finished, so it stays
 * underneath and comes back when the add screen closes.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;
import com.edog.ELibrary;

/**
 * Click listener bound to its activity.
 */
class BankCardListAddCardClickListener implements View.OnClickListener {
   final BankCardListActivity activity;

   static {
      ELibrary.getLibrary().i1("NDY=");
   }

    BankCardListAddCardClickListener(BankCardListActivity activity) {
		this.activity = activity;
	}

   @Override
   public void onClick(View v) {
      // 添加银行卡
      activity.startActivity(new Intent(activity, BankAddCardActivity.class));
   }
}
