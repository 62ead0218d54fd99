/*
 * Cancel button of the server-down dialog. It only dismisses rdialog, so the first drawing stays
 * stored, and drawing the same pattern again reopens the login-password keyboard.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class GestureSettingServerDownCancelClickListener implements View.OnClickListener {
    final GestureSettingActivity activity;

    static {
        ELibrary.getLibrary().i1("OTc=");
    }

    GestureSettingServerDownCancelClickListener(GestureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GestureSettingActivity.dialogOf(activity).dismiss();
    }
}
