package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Click listener that keeps the code given at construction, so each instance serves one code.
 */
class EarningsHistoryActivity$3 implements View.OnClickListener {
    final EarningsHistoryActivity this$0;
    private final String val$code;

    static {
        ELibrary.getLibrary().i1("ODU=");
    }

    EarningsHistoryActivity$3(EarningsHistoryActivity activity, String code) {
        this.this$0 = activity;
        this.val$code = code;
    }

    @Override
    public void onClick(View v) {
        // 会话失效的提示去重新登录，其余提示重新查询
        if (Constants.SESSION_INVALID.equals(val$code)) {
            EarningsHistoryActivity.access$21(this$0).sendEmptyMessage(5);
        } else {
            EarningsHistoryActivity.access$6(this$0);
        }
    }
}
