/*
 * Update-now button. It dismisses the update dialog, opens the progress dialog and starts
 * downloading from the URL that callShowUpdate stored.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class LaunchUpdateNowClickListener implements View.OnClickListener {
    final LaunchActivity activity;

    static {
        ELibrary.getLibrary().i1("MTAx");
    }

    LaunchUpdateNowClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onClick(View v) {
        LaunchActivity.dialogOf(activity).dismiss();
        LaunchActivity.callDownload(activity);
    }
}
