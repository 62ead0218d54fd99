package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Volley success listener without a flag; the response handling is native.
 */
class BankCardListActivity$8 implements Response.Listener<BaseBean> {
   final BankCardListActivity this$0;

   static {
      ELibrary.getLibrary().i1("NTA4");
   }

    BankCardListActivity$8(BankCardListActivity activity) {
		this.this$0 = activity;
	}

   @Override
   public native void onResponse(BaseBean bean);
}
