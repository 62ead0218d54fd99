package com.bm.huaanfund.activity;

import com.edog.ELibrary;

/**
 * result is a boxed Boolean; a null value throws when unboxed, so check it first.
 */
class MainProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {

    final MainActivity activity;

    static {
        ELibrary.getLibrary().i1("NTU1");
    }

    MainProcessCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnProcessCheckFinished(Boolean result) {
        // True: the app went to the background; onStart then asks for the gesture.
        if (result != null && result) {
            BaseActivity.IsShowing = true;
        }
    }
}
