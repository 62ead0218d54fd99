package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class StorageActivity$3 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTgz");
    }

    final StorageActivity this$0;
    /**
     * Final, so each listener keeps the code string it was created with.
     */
    private final String val$code;

    StorageActivity$3(StorageActivity storageActivity, String str) {
        this$0 = storageActivity;
        val$code = str;
    }

    @Override
    public void onClick(View v) {
    }
}
