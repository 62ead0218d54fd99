package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;
import com.edog.ELibrary;

/**
 * Click listener bound to its activity; the click handling was native in the first commit.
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
   public void onClick(View v) {
      // 添加银行卡
      this$0.startActivity(new Intent(this$0, BankAddCardActivity.class));
   }
}
