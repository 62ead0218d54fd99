package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to its activity; the click handling is native.
 */
class BankCardListActivity$5 implements View.OnClickListener {
   final BankCardListActivity this$0;

   static {
      ELibrary.getLibrary().i1("NDY=");
   }

    BankCardListActivity$5(BankCardListActivity activity) {
		this.this$0 = activity;
	}

   @Override
   public native void onClick(View v);
}
