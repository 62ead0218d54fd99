package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to its activity; the click handling was native in the first commit.
 */
class BankCardListActivity$4 implements View.OnClickListener {
   final BankCardListActivity this$0;

   static {
      ELibrary.getLibrary().i1("NDU=");
   }

    BankCardListActivity$4(BankCardListActivity activity) {
		this.this$0 = activity;
	}

   @Override
   public void onClick(View v) {
      this$0.finish();
   }
}
