package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener that holds its activity for as long as the view keeps it.
 */
class EarningsHistoryActivity$6 implements View.OnClickListener {
    final EarningsHistoryActivity this$0;

    static {
        ELibrary.getLibrary().i1("ODg=");
    }

    EarningsHistoryActivity$6(EarningsHistoryActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // 取消：收起提示
        EarningsHistoryActivity.access$18(this$0).dismiss();
    }
}
