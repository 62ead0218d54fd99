/*
 * Runs one second after a successful ID-type load and asks the launch activity to redirect. It
 * reaches the activity through the listener that scheduled it.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class LaunchRedirectRunnable implements Runnable {
    /**
     * Holds the enclosing listener, and through it the activity.
     */
    final LaunchIdTypeSuccessListener listener;

    static {
        ELibrary.getLibrary().i1("MTAz");
    }

    LaunchRedirectRunnable(LaunchIdTypeSuccessListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
        LaunchActivity.callRedirectTo(listener.activity);
    }
}
