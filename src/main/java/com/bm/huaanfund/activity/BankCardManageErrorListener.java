/*
 * Shows any network error on card management through the activity's rdialog. It uses showDialog(8,
 * …) with the text that VolleyErrorHelper derives from the error and the activity, for every
 * failed request.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

/**
 * Volley error listener; flag is fixed at construction and kept for the handler.
 */
class BankCardManageErrorListener implements Response.ErrorListener {
   final BankCardManageActivity activity;
   private final int flag;

   static {
      ELibrary.getLibrary().i1("NTEz");
   }

    BankCardManageErrorListener(BankCardManageActivity activity, int flag) {
		this.activity = activity;
		this.flag = flag;
	}

   @Override
   public void onErrorResponse(VolleyError error) {
      BankCardManageActivity.rdialogOf(activity).showDialog(8, VolleyErrorHelper.getMessage(error, activity));
   }
}
