package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to its activity; the click handling was native in the first commit.
 */
class BankCardManageActivity$2 implements View.OnClickListener {
   final BankCardManageActivity this$0;

   static {
      ELibrary.getLibrary().i1("NDk=");
   }

    BankCardManageActivity$2(BankCardManageActivity activity) {
		this.this$0 = activity;
	}

   @Override
   public void onClick(View v) {
      this$0.finish();
   }
}
