/*
 * Handles the retry button of an earnings history dialog, choosing what to do by the result code
 * captured when the dialog was built.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Click listener that keeps the code given at construction, so each instance serves one code.
 */
class EarningsHistoryRetryClickListener implements View.OnClickListener {
    final EarningsHistoryActivity activity;
    private final String code;

    static {
        ELibrary.getLibrary().i1("ODU=");
    }

    EarningsHistoryRetryClickListener(EarningsHistoryActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // 会话失效的提示去重新登录，其余提示重新查询
        if (Constants.SESSION_INVALID.equals(code)) {
            // An expired session cannot serve a new query, so this hands message 5 to the
            // activity's handler instead of retrying.
            EarningsHistoryActivity.handlerOf(activity).sendEmptyMessage(5);
        } else {
            // Any other code, including null, runs the history query again.
            EarningsHistoryActivity.callGetEarningsHistory(activity);
        }
    }
}
