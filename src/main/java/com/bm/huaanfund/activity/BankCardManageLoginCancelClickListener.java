/*
 * Cancel button of the card management login dialog: it dismisses mdialog and then finishes the
 * activity.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to its activity.
 */
class BankCardManageLoginCancelClickListener implements View.OnClickListener {
   final BankCardManageActivity activity;

   static {
      ELibrary.getLibrary().i1("NTE=");
   }

    BankCardManageLoginCancelClickListener(BankCardManageActivity activity) {
		this.activity = activity;
	}

   @Override
   public void onClick(View v) {
      // 取消：不再停留在需要登录的页面
      BankCardManageActivity.mdialogOf(activity).dismiss();
      // Dismissing before finish keeps the dialog from outliving the activity's window.
      activity.finish();
   }
}
