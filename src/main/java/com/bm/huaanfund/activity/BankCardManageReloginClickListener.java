/*
 * Moves from card management to the login screen and finishes the management activity, so back
 * from login does not return to it.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;
import com.edog.ELibrary;

/**
 * Click listener bound to its activity.
 */
class BankCardManageReloginClickListener implements View.OnClickListener {
   final BankCardManageActivity activity;

   static {
      ELibrary.getLibrary().i1("NTI=");
   }

    BankCardManageReloginClickListener(BankCardManageActivity activity) {
		this.activity = activity;
	}

   @Override
   public void onClick(View v) {
      activity.startActivity(new Intent(activity, LoginActivity.class));
      activity.finish();
   }
}
