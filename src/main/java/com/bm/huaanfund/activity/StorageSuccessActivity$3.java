package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.edog.ELibrary;

class StorageSuccessActivity$3 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTkw");
    }

    /**
     * Final reference to the owning activity, which stays reachable while this click listener is
     * held.
     */
    final StorageSuccessActivity this$0;

    StorageSuccessActivity$3(StorageSuccessActivity storageSuccessActivity) {
        this$0 = storageSuccessActivity;
    }

    @Override
    public void onClick(View v) {
        StorageSuccessActivity.updateIntent(this$0, new Intent(this$0, LoginActivity.class));
        this$0.startActivity(StorageSuccessActivity.intentOf(this$0));
        this$0.finish();
    }
}
