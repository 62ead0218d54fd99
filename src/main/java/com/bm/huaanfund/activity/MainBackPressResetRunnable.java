package com.bm.huaanfund.activity;

import com.edog.ELibrary;

/**
 * Keeps its activity strongly reachable until run() executes or is removed.
 */
class MainBackPressResetRunnable implements Runnable {

    final MainActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIx");
    }

    MainBackPressResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The first back press is forgotten after two seconds.
        MainActivity.setBackPressed(activity, false);
    }
}
