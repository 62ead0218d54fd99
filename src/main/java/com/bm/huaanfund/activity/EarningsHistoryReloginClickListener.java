/*
 * Handles the re-login button: it opens LoginActivity with an explicit intent and then finishes
 * the earnings screen, so going back from login does not return to the history list.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.edog.ELibrary;

class EarningsHistoryReloginClickListener implements View.OnClickListener {
    final EarningsHistoryActivity activity;

    static {
        ELibrary.getLibrary().i1("ODY=");
    }

    EarningsHistoryReloginClickListener(EarningsHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 重新登录
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
