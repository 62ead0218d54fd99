/*
 * Handles the reply to a session request on the earnings history screen. A non-success code shows
 * the server's message and code in a dialog. On success the reply becomes the app's session, and
 * the earnings history request is sent again if the flag names it.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Volley success callback, delivered on the main thread, so it can touch views. The flag is fixed
 * at construction.
 */
class EarningsHistoryCheckVersionListener implements Response.Listener<BaseBean> {
    final EarningsHistoryActivity activity;
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NTM2");
    }

    EarningsHistoryCheckVersionListener(EarningsHistoryActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
        if (!Constants.SUCCESS.equals(response.code)) {
            EarningsHistoryActivity.callShowDialog(activity, response.msg, response.code);
            return;
        }
        // A success reply must be a SessionBean, or this cast throws.
        App.getInstance().setSessionBean((SessionBean) response);
        // 新的会话上重发 flag 所指的请求
        if (flag == EarningsHistoryActivity.EARNINGS_HISTORY) {
            EarningsHistoryActivity.callGetEarningsHistory(activity);
        }
    }
}
