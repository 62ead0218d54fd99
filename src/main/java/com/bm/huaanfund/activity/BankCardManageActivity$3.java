package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to its activity; the click handling was native in the first commit.
 */
class BankCardManageActivity$3 implements View.OnClickListener {
   final BankCardManageActivity this$0;

   static {
      ELibrary.getLibrary().i1("NTA=");
   }

    BankCardManageActivity$3(BankCardManageActivity activity) {
		this.this$0 = activity;
	}

   @Override
   public void onClick(View v) {
      // 添加银行卡
      this$0.onClick(v);
   }
}
