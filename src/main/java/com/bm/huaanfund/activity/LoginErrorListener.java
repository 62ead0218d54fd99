/*
 * Ends a failed login, user-info or ID-type request by enabling the login button again and showing
 * VolleyErrorHelper's message for the error on the error line; flag is kept but not read.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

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

    /** The request did not reach the server or got no answer: the reason in the error line. */
    @Override
    public void onErrorResponse(VolleyError error) {
        // login disabled the button before sending, so it is enabled here for another try.
        LoginActivity.loginButtonOf(activity).setEnabled(true);
        LoginActivity.infoErrorTextOf(activity).setText(
                VolleyErrorHelper.getMessage(error, LoginActivity.contextOf(activity)));
        LoginActivity.infoErrorLayoutOf(activity).setVisibility(View.VISIBLE);
    }
}
