/*
 * Handles the reply to a session-key request, which getTransactionRecord sends when asked for a
 * new session key. On a failure code it shows the retry dialog with the server's message and code.
 * On success it stores the reply as the app's session bean, then for the TRANSACTION_RECORD flag
 * sends the record query again from the activity's current range, type and page.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class DealDetailListActivityCheckVersionListener implements Response.Listener<BaseBean> {
    static { ELibrary.getLibrary().i1("NTI3"); }

    final DealDetailListActivity activity;

    private final int flag;

    DealDetailListActivityCheckVersionListener(DealDetailListActivity activity, int flag){
        this.activity = activity;
        this.flag = flag;
    }
    @Override
    public void onResponse(BaseBean response) {
        if (!Constants.SUCCESS.equals(response.code)) {
            DealDetailListActivity.callShowDialg(activity, response.msg, response.code);
            return;
        }
        // The cast relies on a success reply to a session-key request being a SessionBean.
        App.getInstance().setSessionBean((SessionBean) response);
        // 新的会话上重发 flag 所指的请求
        if (flag == DealDetailListActivity.TRANSACTION_RECORD) {
            DealDetailListActivity.callGetTransactionRecord(activity);
        }
    }
}
