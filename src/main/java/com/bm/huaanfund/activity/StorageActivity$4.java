package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class StorageActivity$4 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTg0");
    }

    /**
     * Final reference to the owning activity, which stays reachable while this listener is held.
     */
    final StorageActivity this$0;

    StorageActivity$4(StorageActivity storageActivity) {
        this$0 = storageActivity;
    }

    @Override
    public void onClick(View v) {
        // 登录已失效，不能转入
        this$0.finish();
    }
}
