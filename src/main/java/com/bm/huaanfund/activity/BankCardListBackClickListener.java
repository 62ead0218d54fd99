/*
 * Closes the card list when its back control is clicked. finish() only asks the system to close
 * the activity, so its lifecycle callbacks still run afterwards.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to its activity.
 */
class BankCardListBackClickListener implements View.OnClickListener {
   final BankCardListActivity activity;

   static {
      ELibrary.getLibrary().i1("NDU=");
   }

    BankCardListBackClickListener(BankCardListActivity activity) {
		this.activity = activity;
	}

   @Override
   public void onClick(View v) {
      activity.finish();
   }
}
