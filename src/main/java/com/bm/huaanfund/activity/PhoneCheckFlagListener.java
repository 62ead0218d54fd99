/*
 * Handles the reply to a session-key request. On success it stores the SessionBean in App and
 * repeats the request named by flag, now with isGetNewSessionKey false so that it is posted. A
 * failure shows its message in the error bar and stops there.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class PhoneCheckFlagListener implements Response.Listener<BaseBean> {

    final PhoneCheckActivity activity;
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NTY1");
    }

    PhoneCheckFlagListener(PhoneCheckActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResponse(BaseBean result) {
        // Without this return, a failed reply would be cast to SessionBean and the request
        // repeated.
        if (!Constants.SUCCESS.equals(result.code)) {
            PhoneCheckActivity.callShowError(activity, result.msg);
            return;
        }
        App.getInstance().setSessionBean((SessionBean) result);
        // false makes callRequest post the request itself instead of asking for another key.
        PhoneCheckActivity.callRequest(activity, flag, false);
    }
}
