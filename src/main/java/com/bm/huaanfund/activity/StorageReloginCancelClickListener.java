/*
 * Cancel button of StorageActivity's relogin dialog: it closes the transfer screen instead of
 * leaving the user on it.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class StorageReloginCancelClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTg0");
    }

    final StorageActivity activity;

    StorageReloginCancelClickListener(StorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 登录已失效，不能转入
        activity.finish();
    }
}
