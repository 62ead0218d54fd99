/*
 * Confirm button for a transaction-list message. If the message's code is the session-invalid
 * code, it posts message 5 to the activity's handler. For any other code, including null, it
 * queries the transaction records again.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Binds one code string at construction; each code needs its own listener instance.
 */
class DealDetailListActivityRetryClickListener implements View.OnClickListener {
    static { ELibrary.getLibrary().i1("Nzc="); }

    final DealDetailListActivity activity;

    private final String code;

    DealDetailListActivityRetryClickListener(DealDetailListActivity activity, String code){
        this.activity = activity;
        this.code = code;
    }
    @Override
    public void onClick(View arg0) {
        // 确定：会话失效的提示去重新登录，其余提示重新查询
        if (Constants.SESSION_INVALID.equals(code)) {
            DealDetailListActivity.handlerOf(activity).sendEmptyMessage(5);
        } else {
            DealDetailListActivity.callGetTransactionRecord(activity);
        }
    }
}
