/*
 * Finishes the savings-plan activity it was built with when the back icon it is attached to is
 * clicked, returning to the screen that opened it.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class AutoSaveMoneyBackClickListener implements View.OnClickListener {
    final AutoSaveMoneyActivity activity;

    static {
        ELibrary.getLibrary().i1("Mjg=");
    }

    AutoSaveMoneyBackClickListener(AutoSaveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 返回
        activity.finish();
    }
}
