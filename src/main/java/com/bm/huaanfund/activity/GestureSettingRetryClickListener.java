/*
 * Retry button of the server-down dialog. It resends the gesture-setting request with the stored
 * gesture code and login password, without fetching a new session key.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class GestureSettingRetryClickListener implements View.OnClickListener {
    final GestureSettingActivity activity;

    static {
        ELibrary.getLibrary().i1("OTg=");
    }

    GestureSettingRetryClickListener(GestureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GestureSettingActivity.callGestureSetting(activity);
    }
}
