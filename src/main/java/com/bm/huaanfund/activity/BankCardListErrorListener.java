/*
 * Shows any network error on the card list through the activity's rdialog. It uses showDialog(8,
 * …) with the message that VolleyErrorHelper builds from the error and the activity, whichever
 * request failed.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

/**
 * Volley error listener; flag is fixed at construction and kept for the handler.
 */
class BankCardListErrorListener implements Response.ErrorListener {
   final BankCardListActivity activity;
   private final int flag;

   static {
      ELibrary.getLibrary().i1("NTA5");
   }

    BankCardListErrorListener(BankCardListActivity activity, int flag) {
		this.activity = activity;
		this.flag = flag;
	}

   @Override
   public void onErrorResponse(VolleyError error) {
      BankCardListActivity.rdialogOf(activity).showDialog(8, VolleyErrorHelper.getMessage(error, activity));
   }
}
