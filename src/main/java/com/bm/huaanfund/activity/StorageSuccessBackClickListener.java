/*
 * Back arrow of the result screen. It only finishes StorageSuccessActivity; the transfer screen is
 * already gone, because callDeposited finished it.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class StorageSuccessBackClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTg5");
    }

    final StorageSuccessActivity activity;

    StorageSuccessBackClickListener(StorageSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
