package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Volley success listener without a flag; the whole response handling is native.
 */
class BankCardManageActivity$6 implements Response.Listener<BaseBean> {
   final BankCardManageActivity this$0;

   static {
      ELibrary.getLibrary().i1("NTEy");
   }

    BankCardManageActivity$6(BankCardManageActivity activity) {
		this.this$0 = activity;
	}

   @Override
   public native void onResponse(BaseBean bean);
}
