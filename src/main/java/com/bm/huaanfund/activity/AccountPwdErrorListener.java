/*
 * Volley error callback for requests sent from AccountPwdActivity. It ignores the error details
 * and sends its fixed flag as an empty message to the activity's handler, which finishes the
 * screen unless the flag is 7777777.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.edog.ELibrary;

class AccountPwdErrorListener implements Response.ErrorListener {
    final AccountPwdActivity activity;
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NDg3");
    }

    AccountPwdErrorListener(AccountPwdActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AccountPwdActivity.handlerOf(activity).sendEmptyMessage(flag);
    }
}
