/*
 * Closes the card management screen on a back click; nothing is sent or saved before finish().
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to its activity.
 */
class BankCardManageBackClickListener implements View.OnClickListener {
   final BankCardManageActivity activity;

   static {
      ELibrary.getLibrary().i1("NDk=");
   }

    BankCardManageBackClickListener(BankCardManageActivity activity) {
		this.activity = activity;
	}

   @Override
   public void onClick(View v) {
      activity.finish();
   }
}
