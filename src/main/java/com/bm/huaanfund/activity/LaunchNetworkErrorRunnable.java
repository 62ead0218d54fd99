/*
 * Shows the launch error dialog with the general network-error text. LaunchErrorListener posts it
 * for errors that are neither offline nor connection, timeout or server failures.
 */
package com.bm.huaanfund.activity;

import com.bm.huaanfund.R;
import com.edog.ELibrary;

class LaunchNetworkErrorRunnable implements Runnable {
    /**
     * Holds the error listener, and through it the activity and flag.
     */
    final LaunchErrorListener listener;

    static {
        ELibrary.getLibrary().i1("MTA2");
    }

    LaunchNetworkErrorRunnable(LaunchErrorListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
        LaunchActivity.callShowErrorDialog(listener.activity, listener.activity.getString(R.string.general_network_error));
    }
}
