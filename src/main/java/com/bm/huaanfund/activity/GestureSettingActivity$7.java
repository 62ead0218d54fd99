package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class GestureSettingActivity$7 implements View.OnClickListener {
    final GestureSettingActivity activity;

    static {
        // Runs once per class load, ahead of the first constructor call for this listener.
        ELibrary.getLibrary().i1("OTg=");
    }

    GestureSettingActivity$7(GestureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GestureSettingActivity.callGestureSetting(activity);
    }
}
