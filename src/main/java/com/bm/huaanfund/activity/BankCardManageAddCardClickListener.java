/*
 * Forwards the add-card click, with the same view, to the management activity's own onClick, so
 * that method decides what follows.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to its activity.
 */
class BankCardManageAddCardClickListener implements View.OnClickListener {
   final BankCardManageActivity activity;

   static {
      ELibrary.getLibrary().i1("NTA=");
   }

    BankCardManageAddCardClickListener(BankCardManageActivity activity) {
		this.activity = activity;
	}

   @Override
   public void onClick(View v) {
      // 添加银行卡
      activity.onClick(v);
   }
}
