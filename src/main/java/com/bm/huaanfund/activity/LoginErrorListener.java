package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.edog.ELibrary;

/**
 * Volley error callback bound to one activity; flag is fixed at construction, so onErrorResponse
 * can branch on it.
 */
class LoginErrorListener implements Response.ErrorListener {

    final LoginActivity activity;
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NTUy");
    }

    LoginErrorListener(LoginActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
