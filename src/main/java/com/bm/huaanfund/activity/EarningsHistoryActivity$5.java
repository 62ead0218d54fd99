package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener that holds its activity for as long as the view keeps it.
 */
class EarningsHistoryActivity$5 implements View.OnClickListener {
    final EarningsHistoryActivity this$0;

    static {
        ELibrary.getLibrary().i1("ODc=");
    }

    EarningsHistoryActivity$5(EarningsHistoryActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // 不重新登录：离开收益历史
        EarningsHistoryActivity.access$19(this$0).dismiss();
        this$0.finish();
    }
}
