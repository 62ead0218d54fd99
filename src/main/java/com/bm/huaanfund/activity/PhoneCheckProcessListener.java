package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class PhoneCheckProcessListener implements BaseActivity.IProcessCheckFinishedListener {

    final PhoneCheckActivity activity;

    static {
        ELibrary.getLibrary().i1("NTYz");
    }

    PhoneCheckProcessListener(PhoneCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnProcessCheckFinished(Boolean IsProcessing) {
        // The app went to the background while this screen was shown.
        if (IsProcessing) {
            BaseActivity.IsShowing = true;
        }
    }
}
