/*
 * Shows the server-down error dialog through code 8 of showRunningActivityDialog, which offers
 * retry or exit.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class LaunchServerDownRunnable implements Runnable {
    final LaunchErrorListener listener;

    static {
        ELibrary.getLibrary().i1("MTA1");
    }

    LaunchServerDownRunnable(LaunchErrorListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
        listener.activity.showRunningActivityDialog(8);
    }
}
