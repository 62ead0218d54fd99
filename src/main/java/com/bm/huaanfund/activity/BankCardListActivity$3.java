package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;
import com.edog.ELibrary;

/**
 * Click listener bound to its activity; the click handling was native in the first commit.
 */
class BankCardListActivity$3 implements View.OnClickListener {
   final BankCardListActivity this$0;

   static {
      ELibrary.getLibrary().i1("NDQ=");
   }

    BankCardListActivity$3(BankCardListActivity activity) {
		this.this$0 = activity;
	}

   @Override
   public void onClick(View v) {
      // 重新登录
      this$0.startActivity(new Intent(this$0, LoginActivity.class));
      this$0.finish();
   }
}
