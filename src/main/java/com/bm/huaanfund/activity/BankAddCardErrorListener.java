/*
 * Error handler for every request of the add-card screen: Volley's error is turned into text by
 * VolleyErrorHelper and shown in the error line under the form. Every request, whatever its flag,
 * reports a failure the same way.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class BankAddCardErrorListener implements Response.ErrorListener {
    static {
        ELibrary.getLibrary().i1("NTAx");
    }
    
    final BankAddCardActivity activity;
    private final int flag;
    
    BankAddCardErrorListener(BankAddCardActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        BankAddCardActivity.callShowBelowError(activity, VolleyErrorHelper.getMessage(error, activity));
    }
}
