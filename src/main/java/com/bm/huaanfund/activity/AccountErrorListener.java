/*
 * A Volley error listener bound to one AccountActivity and an int flag, both final and set at
 * construction; onErrorResponse receives the VolleyError.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class AccountErrorListener implements Response.ErrorListener {
    final AccountActivity activity;

    private final int flag;

    static {
        ELibrary.getLibrary().i1("NDgz");
    }

    AccountErrorListener(AccountActivity a, int f) {
        this.activity = a;
        this.flag = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AccountActivity.callShowInfoError(activity, VolleyErrorHelper.getMessage(error, activity));
    }

}
