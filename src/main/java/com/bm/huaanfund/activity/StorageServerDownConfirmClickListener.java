/*
 * Confirm button of the server-down dialog. It dismisses that dialog, reached through rdialogOf,
 * and then closes the transfer screen.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class StorageServerDownConfirmClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTg2");
    }

    final StorageActivity activity;

    StorageServerDownConfirmClickListener(StorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 请求失败，稍后再试
        StorageActivity.rdialogOf(activity).dismiss();
        activity.finish();
    }
}
