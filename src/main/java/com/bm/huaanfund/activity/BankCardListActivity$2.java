package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to its activity; the click handling was native in the first commit.
 */
class BankCardListActivity$2 implements View.OnClickListener {
   final BankCardListActivity this$0;

   static {
      ELibrary.getLibrary().i1("NDM=");
   }

    BankCardListActivity$2(BankCardListActivity activity) {
		this.this$0 = activity;
	}

   @Override
   public void onClick(View v) {
      // 会话超时后取消：离开需要登录的页面
      BankCardListActivity.access$12(this$0).dismiss();
      this$0.finish();
   }
}
