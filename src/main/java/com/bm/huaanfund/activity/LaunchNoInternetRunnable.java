/*
 * Shows the launch error dialog with the no-internet text; that dialog's retry restarts startup
 * from the session-key fetch.
 */
package com.bm.huaanfund.activity;

import com.bm.huaanfund.R;
import com.edog.ELibrary;

class LaunchNoInternetRunnable implements Runnable {
    final LaunchErrorListener listener;

    static {
        ELibrary.getLibrary().i1("MTA0");
    }

    LaunchNoInternetRunnable(LaunchErrorListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
        LaunchActivity.callShowErrorDialog(listener.activity, listener.activity.getString(R.string.general_no_internet));
    }
}
