/*
 * Handles the answer to a new-session-key request by storing the SessionBean app-wide and then
 * sending again the request picked by flag. ID types are fetched again, while both LOGIN and
 * USER_INFO lead to a fresh login with the screen's current ID type, ID number and password. A
 * non-success code ends the attempt with the server's message on the error line.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import android.view.View;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class LoginCheckVersionSuccessListener implements Response.Listener<BaseBean> {

    final LoginActivity activity;
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NTUz");
    }

    LoginCheckVersionSuccessListener(LoginActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    /** A new session key: the request picked by flag is sent again on it. */
    @Override
    public void onResponse(BaseBean response) {
        // The login button is enabled again here because login disabled it before sending.
        if (!Constants.SUCCESS.equals(response.code)) {
            LoginActivity.loginButtonOf(activity).setEnabled(true);
            LoginActivity.infoErrorTextOf(activity).setText(response.msg);
            LoginActivity.infoErrorLayoutOf(activity).setVisibility(View.VISIBLE);
            return;
        }
        // Stored before the request is sent again, so the resend runs on the new session.
        App.getInstance().setSessionBean((SessionBean) response);
        switch (flag) {
        case LoginActivity.ID_TYPE:
            LoginActivity.callGetIdType(activity, "", false);
            break;
        case LoginActivity.LOGIN:
        case LoginActivity.USER_INFO:
            // A new session has no customer: log in on it again.
            String password = LoginActivity.editPasswordOf(activity).getText().toString();
            LoginActivity.callLoginAccount(activity, password, LoginActivity.LOGIN_TYPE,
                    LoginActivity.idTypeOf(activity), LoginActivity.idNoOf(activity), password, false);
            break;
        }
    }
}
