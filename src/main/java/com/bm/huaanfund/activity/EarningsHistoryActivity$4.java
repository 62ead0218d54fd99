package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.edog.ELibrary;

/**
 * Click listener that holds its activity for as long as the view keeps it.
 */
class EarningsHistoryActivity$4 implements View.OnClickListener {
    final EarningsHistoryActivity this$0;

    static {
        ELibrary.getLibrary().i1("ODY=");
    }

    EarningsHistoryActivity$4(EarningsHistoryActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // 重新登录
        this$0.startActivity(new Intent(this$0, LoginActivity.class));
        this$0.finish();
    }
}
