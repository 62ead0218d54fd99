/*
 * Sends the user from the card list to the login screen and finishes the list, so it is not left
 * on the back stack under the login.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;
import com.edog.ELibrary;

/**
 * Click listener bound to its activity.
 */
class BankCardListReloginClickListener implements View.OnClickListener {
   final BankCardListActivity activity;

   static {
      ELibrary.getLibrary().i1("NDQ=");
   }

    BankCardListReloginClickListener(BankCardListActivity activity) {
		this.activity = activity;
	}

   @Override
   public void onClick(View v) {
      // 重新登录
      activity.startActivity(new Intent(activity, LoginActivity.class));
      activity.finish();
   }
}
