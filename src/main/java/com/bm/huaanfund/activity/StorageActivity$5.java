package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.edog.ELibrary;

class StorageActivity$5 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTg1");
    }

    /**
     * Final reference to the owning activity, which stays reachable while this listener is held.
     */
    final StorageActivity this$0;

    StorageActivity$5(StorageActivity storageActivity) {
        this$0 = storageActivity;
    }

    @Override
    public void onClick(View v) {
        StorageActivity.updateIntent(this$0, new Intent(this$0, LoginActivity.class));
        this$0.startActivity(StorageActivity.intentOf(this$0));
        this$0.finish();
    }
}
