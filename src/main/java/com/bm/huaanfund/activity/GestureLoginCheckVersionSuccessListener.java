/*
 * Handles the session reply that comes before a gesture login. A non-success code shows the server
 * message and clears the drawn pattern with 1300 as the argument. On success the new session is
 * stored, and the gesture login runs with the saved pattern and the account and account type kept
 * in preferences.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.edog.ELibrary;

/**
 * Volley success callback, delivered on the main thread. The flag is fixed at construction and
 * never changes for this listener.
 */
class GestureLoginCheckVersionSuccessListener implements Response.Listener<BaseBean> {
    final GestureLoginActivity activity;
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NTM5");
    }

    GestureLoginCheckVersionSuccessListener(GestureLoginActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
        if (!Constants.SUCCESS.equals(response.code)) {
            GestureLoginActivity.callShowAnimation(activity, response.msg);
            // Failure paths pass 1300 here, while success paths pass 0.
            GestureLoginActivity.gestureContentViewOf(activity).clearDrawlineState(1300L);
            return;
        }
        App.getInstance().setSessionBean((SessionBean) response);
        SharedPreferencesUtil sp = GestureLoginActivity.preferencesOf(activity);
        // Reuses the pattern stored by the draw callback. The last argument is false here, while
        // the session-expired path in GestureLoginSuccessListener passes true.
        GestureLoginActivity.callGestureLogin(activity, GestureLoginActivity.customerPasswordOf(activity), "1",
                sp.getStringByKey(Constants.LOGIN_ACCOUNT_TYPE), sp.getStringByKey(Constants.LOGIN_ACCOUNT), "", false);
    }
}
