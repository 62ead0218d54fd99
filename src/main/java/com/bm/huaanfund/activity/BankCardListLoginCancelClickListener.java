/*
 * Cancel button of the card list's session-timeout dialog: it dismisses the dialog and then
 * finishes the activity.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to its activity.
 */
class BankCardListLoginCancelClickListener implements View.OnClickListener {
   final BankCardListActivity activity;

   static {
      ELibrary.getLibrary().i1("NDM=");
   }

    BankCardListLoginCancelClickListener(BankCardListActivity activity) {
		this.activity = activity;
	}

   @Override
   public void onClick(View v) {
      // 会话超时后取消：离开需要登录的页面
      BankCardListActivity.mydialogOf(activity).dismiss();
      // The dialog is dismissed before finish so it does not outlive the activity's window.
      activity.finish();
   }
}
