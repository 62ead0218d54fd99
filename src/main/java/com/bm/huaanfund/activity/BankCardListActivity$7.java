package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Volley success listener; flag is fixed at construction, so each instance remembers which call
 * created it.
 */
class BankCardListActivity$7 implements Response.Listener<BaseBean> {
   final BankCardListActivity this$0;
   private final int val$flag;

   static {
      ELibrary.getLibrary().i1("NTA3");
   }

    BankCardListActivity$7(BankCardListActivity activity, int flag) {
		this.this$0 = activity;
		this.val$flag = flag;
	}

   @Override
   public native void onResponse(BaseBean response);
}
