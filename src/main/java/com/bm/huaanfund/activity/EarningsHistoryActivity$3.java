package com.bm.huaanfund.activity;

import android.view.View;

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
    }
}
