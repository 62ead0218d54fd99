/*
 * Sends the user from the gesture-setting screen to the login screen and closes the setting
 * screen.
 */
package com.bm.huaanfund.activity;

import android.content.Intent;
import android.view.View;

import com.edog.ELibrary;

class GestureSettingReloginClickListener implements View.OnClickListener {
    final GestureSettingActivity activity;

    static {
        // Runs once, when this class is first initialized, before any listener instance exists.
        ELibrary.getLibrary().i1("OTY=");
    }

    GestureSettingReloginClickListener(GestureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new intent replaces the activity's intent field, so anything that reads that field
        // later sees the login target.
        activity.intent = new Intent();
        activity.intent.setClassName(activity, "com.bm.huaanfund.activity.LoginActivity");
        activity.startActivity(activity.intent);
        // Because the setting screen is finished, Back from login does not return to it.
        activity.finish();
    }
}
