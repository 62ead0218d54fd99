package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to its activity; the click handling was native in the first commit.
 */
class BankCardManageActivity$7 implements View.OnClickListener {
   final BankCardManageActivity this$0;

   static {
      ELibrary.getLibrary().i1("NTE=");
   }

    BankCardManageActivity$7(BankCardManageActivity activity) {
		this.this$0 = activity;
	}

   @Override
   public void onClick(View v) {
      // 取消：不再停留在需要登录的页面
      BankCardManageActivity.access$13(this$0).dismiss();
      this$0.finish();
   }
}
