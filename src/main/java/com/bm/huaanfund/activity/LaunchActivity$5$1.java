package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class LaunchActivity$5$1 implements Runnable {
    /**
     * Holds the enclosing listener, and through it the activity.
     */
    final LaunchActivity$5 listener;

    static {
        ELibrary.getLibrary().i1("MTAz");
    }

    LaunchActivity$5$1(LaunchActivity$5 listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
        LaunchActivity.callRedirectTo(listener.activity);
    }
}
