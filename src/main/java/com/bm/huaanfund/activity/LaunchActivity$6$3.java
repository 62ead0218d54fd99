package com.bm.huaanfund.activity;

import com.bm.huaanfund.R;
import com.edog.ELibrary;

class LaunchActivity$6$3 implements Runnable {
    /**
     * Holds the error listener, and through it the activity and flag.
     */
    final LaunchActivity$6 listener;

    static {
        ELibrary.getLibrary().i1("MTA2");
    }

    LaunchActivity$6$3(LaunchActivity$6 listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
        LaunchActivity.callShowErrorDialog(listener.activity, listener.activity.getString(R.string.general_network_error));
    }
}
