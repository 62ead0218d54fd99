package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class AutoSaveMoneyActivity$4 implements View.OnClickListener {
    /**
     * Set once at construction, and the owning activity stays reachable while this listener lives.
     */
    final AutoSaveMoneyActivity activity;

    static {
        ELibrary.getLibrary().i1("Mjg=");
    }

    AutoSaveMoneyActivity$4(AutoSaveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 返回
        activity.finish();
    }
}
