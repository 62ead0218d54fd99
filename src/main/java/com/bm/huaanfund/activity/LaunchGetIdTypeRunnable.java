/*
 * Second startup step: once a session key is held, it posts the ID-type request directly by
 * calling getIdType with false.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class LaunchGetIdTypeRunnable implements Runnable {
    final LaunchCheckVersionSuccessListener listener;

    static {
        ELibrary.getLibrary().i1("MTAy");
    }

    LaunchGetIdTypeRunnable(LaunchCheckVersionSuccessListener listener) {
        this.listener = listener;
    }

    @Override
        public void run() {
        LaunchActivity.callGetIdType(listener.activity, false);
    }
}
