package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.edog.ELibrary;

class AccountPwdActivity$9 implements Response.ErrorListener {
    final AccountPwdActivity this$0;
    private final int val$flag;

    static {
        ELibrary.getLibrary().i1("NDg3");
    }

    AccountPwdActivity$9(AccountPwdActivity activity, int flag) {
        this$0 = activity;
        val$flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors post the same flag as success, so failure has the same effect on the screen.
        AccountPwdActivity.access$10(this$0).sendEmptyMessage(val$flag);
    }
}
