package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

/**
 * Volley error listener; flag is fixed at construction and kept for the handler (native in the first commit).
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
   public void onErrorResponse(VolleyError error) {
      BankCardManageActivity.access$0(this$0).showDialog(8, VolleyErrorHelper.getMessage(error, this$0));
   }
}
