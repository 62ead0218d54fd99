/*
 * Retry button of the launch error dialog. It dismisses the dialog and restarts startup, fetching
 * a new session key before the ID-type request.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class LaunchRetryClickListener implements View.OnClickListener {
    final LaunchActivity activity;

    static {
        ELibrary.getLibrary().i1("MTA3");
    }

    LaunchRetryClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onClick(View v) {
        LaunchActivity.errorDialogOf(activity).dismiss();
        LaunchActivity.callGetIdType(activity, true);
    }
}
