package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class LaunchActivity$6$2 implements Runnable {
    /**
     * Holds the error listener, and through it the activity and flag.
     */
    final LaunchActivity$6 listener;

    static {
        ELibrary.getLibrary().i1("MTA1");
    }

    LaunchActivity$6$2(LaunchActivity$6 listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
        listener.activity.showRunningActivityDialog(8);
    }
}
