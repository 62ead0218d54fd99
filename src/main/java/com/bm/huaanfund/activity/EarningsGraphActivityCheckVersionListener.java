/*
 * Handles the reply to a session-key request for the earnings query. A failure code shows the
 * fixed code-8 notice instead of the server's message. On success the reply becomes the app's
 * session bean, and for the EARNINGS_GRAPH flag the query is sent again with the activity's
 * current range.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class EarningsGraphActivityCheckVersionListener implements Response.Listener<BaseBean> {
    static { ELibrary.getLibrary().i1("NTMw"); }

    final EarningsGraphActivity activity;

    private final int flag;

    EarningsGraphActivityCheckVersionListener(EarningsGraphActivity activity, int flag){
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
        if (!Constants.SUCCESS.equals(response.code)) {
            activity.showRunningActivityDialog(8);
            return;
        }
        // The cast relies on a success reply to a session-key request being a SessionBean.
        App.getInstance().setSessionBean((SessionBean) response);
        // 新的会话上重发 flag 所指的请求
        if (flag == EarningsGraphActivity.EARNINGS_GRAPH) {
            EarningsGraphActivity.callGetEarningsGraph(activity);
        }
    }
}
