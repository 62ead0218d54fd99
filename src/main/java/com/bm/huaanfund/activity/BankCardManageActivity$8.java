package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;
import com.edog.ELibrary;

/**
 * Click listener bound to its activity; the click handling was native in the first commit.
 */
class BankCardManageActivity$8 implements View.OnClickListener {
   final BankCardManageActivity this$0;

   static {
      ELibrary.getLibrary().i1("NTI=");
   }

    BankCardManageActivity$8(BankCardManageActivity activity) {
		this.this$0 = activity;
	}

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(this$0, LoginActivity.class);
      this$0.startActivity(intent);
      this$0.finish();
   }
}
