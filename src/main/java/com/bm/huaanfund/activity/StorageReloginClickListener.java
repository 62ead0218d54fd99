/*
 * On click, stores a LoginActivity intent in StorageActivity, starts it and finishes the activity.
 * The intent must be stored before startActivity, which reads it back through intentOf.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.edog.ELibrary;

class StorageReloginClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTg1");
    }

    final StorageActivity activity;

    StorageReloginClickListener(StorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StorageActivity.updateIntent(activity, new Intent(activity, LoginActivity.class));
        activity.startActivity(StorageActivity.intentOf(activity));
        activity.finish();
    }
}
