/*
 * On click, moves from StorageSuccessActivity to LoginActivity. The intent is first written into
 * the activity with updateIntent, then read back through intentOf for startActivity, and the
 * activity finishes last.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.edog.ELibrary;

class StorageSuccessReloginClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTkw");
    }

    final StorageSuccessActivity activity;

    StorageSuccessReloginClickListener(StorageSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StorageSuccessActivity.updateIntent(activity, new Intent(activity, LoginActivity.class));
        activity.startActivity(StorageSuccessActivity.intentOf(activity));
        activity.finish();
    }
}
