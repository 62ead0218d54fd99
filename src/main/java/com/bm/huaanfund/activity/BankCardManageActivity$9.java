package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.edog.ELibrary;

/**
 * Volley error listener; flag is fixed at construction and kept for the native handler.
 */
class BankCardManageActivity$9 implements Response.ErrorListener {
   final BankCardManageActivity this$0;
   private final int val$flag;

   static {
      ELibrary.getLibrary().i1("NTEz");
   }

    BankCardManageActivity$9(BankCardManageActivity activity, int flag) {
		this.this$0 = activity;
		this.val$flag = flag;
	}

   @Override
   public native void onErrorResponse(VolleyError error);
}
