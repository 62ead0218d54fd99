/*
 * Handles the session-renewal response on the personal-info screen. A failure shows the message
 * and code in the activity's dialog. Success stores the new session app-wide, then resends the
 * request chosen by flag, passing false as the third argument.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Volley success callback; flag is fixed at construction, so one instance always handles responses
 * with that value.
 */
class PersionalInfoCheckVersionSuccessListener implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NTU2");
    }

    final PersionalInfoActivity activity;
    private final int flag;

    PersionalInfoCheckVersionSuccessListener(PersionalInfoActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
        if (!Constants.SUCCESS.equals(response.code)) {
            PersionalInfoActivity.callShowDialog(activity, response.msg, response.code);
            return;
        }
        // The session is stored before callRequest, so the resent request runs on the renewed
        // session.
        App.getInstance().setSessionBean((SessionBean) response);
        PersionalInfoActivity.callRequest(activity, flag, false);
    }
}
