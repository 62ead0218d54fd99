/*
 * Opens the login screen from the transaction list and finishes the list. updateIntent can change
 * the intent before the login screen starts.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.edog.ELibrary;

/**
 * Holds nothing but the activity, so one instance can serve several views.
 */
class DealDetailListActivityReloginClickListener implements View.OnClickListener {
    static { ELibrary.getLibrary().i1("Nzk="); }

    final DealDetailListActivity activity;

    DealDetailListActivityReloginClickListener(DealDetailListActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        // 重新登录
        Intent intent = new Intent(activity, LoginActivity.class);
        // This has to run before startActivity, because changes made to the intent after the start
        // are not delivered.
        DealDetailListActivity.updateIntent(activity, intent);
        activity.startActivity(intent);
        activity.finish();
    }
}
