/*
 * Cancel button of the session-expired dialog: it finishes the activity, because the plans can't
 * be managed until the user signs in again.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class AutoSaveMoneyLoginCancelClickListener implements View.OnClickListener {
    final AutoSaveMoneyActivity activity;

    static {
        ELibrary.getLibrary().i1("MzA=");
    }

    AutoSaveMoneyLoginCancelClickListener(AutoSaveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 登录已失效，不能管理计划
        activity.finish();
    }
}
