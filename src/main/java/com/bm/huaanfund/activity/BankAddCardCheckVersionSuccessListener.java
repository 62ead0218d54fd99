/*
 * Runs after a session key is fetched for a request of the add-card screen. A failed answer shows
 * its message under the form. A successful one is cast to SessionBean and stored as the app's
 * session, and the request named by flag is sent again with false, so it does not fetch another
 * key.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class BankAddCardCheckVersionSuccessListener implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NTA0");
    }

    final BankAddCardActivity activity;
    private final int flag;

    BankAddCardCheckVersionSuccessListener(BankAddCardActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
        if (!Constants.SUCCESS.equals(response.code)) {
            BankAddCardActivity.callShowBelowError(activity, response.msg);
            return;
        }
        App.getInstance().setSessionBean((SessionBean) response);
        BankAddCardActivity.callRequest(activity, flag, false);
    }
}
