package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class LaunchActivity$4$1 implements Runnable {
    /**
     * Holds the enclosing listener, which in turn holds the activity.
     */
    final LaunchActivity$4 listener;

    static {
        ELibrary.getLibrary().i1("MTAy");
    }

    LaunchActivity$4$1(LaunchActivity$4 listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
        LaunchActivity.callGetIdType(listener.activity, false);
    }
}
