package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class LaunchActivity$3 implements View.OnClickListener {
    final LaunchActivity activity;

    static {
        // Runs once, when this class is first initialized, before any click listener exists.
        ELibrary.getLibrary().i1("MTAx");
    }

    LaunchActivity$3(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onClick(View v) {
        LaunchActivity.dialogOf(activity).dismiss();
        LaunchActivity.callDownload(activity);
    }
}
