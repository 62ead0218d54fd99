package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class StorageActivity$6 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTg2");
    }

    /**
     * Final reference to the owning activity, which stays reachable while this listener is held.
     */
    final StorageActivity this$0;

    StorageActivity$6(StorageActivity storageActivity) {
        this$0 = storageActivity;
    }

    @Override
    public void onClick(View v) {
        // 请求失败，稍后再试
        StorageActivity.rdialogOf(this$0).dismiss();
        this$0.finish();
    }
}
