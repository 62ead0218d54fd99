package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class StorageSuccessActivity$2 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTg5");
    }

    /**
     * Final reference to the owning activity, which stays reachable while this click listener is
     * held.
     */
    final StorageSuccessActivity this$0;

    StorageSuccessActivity$2(StorageSuccessActivity storageSuccessActivity) {
        this$0 = storageSuccessActivity;
    }

    @Override
    public void onClick(View v) {
        this$0.finish();
    }
}
