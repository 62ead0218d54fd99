/*
 * Handles the re-login choice in the forgotten-gesture dialog. It deletes the saved gesture
 * password, opens the login screen through an intent stored on the activity, and closes the
 * gesture screen.
 */
package com.bm.huaanfund.activity;

import android.content.Intent;
import android.view.View;

import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Click listener that holds its activity for as long as the view keeps it.
 */
class GestureLoginForgetReloginClickListener implements View.OnClickListener {
    final GestureLoginActivity activity;

    static {
        ELibrary.getLibrary().i1("OTE=");
    }

    GestureLoginForgetReloginClickListener(GestureLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 忘记了的手势不再用于登录
        GestureLoginActivity.preferencesOf(activity).deleteByKey(Constants.GESTURE_PASSWORD);
        Intent intent = new Intent();
        // The target is named by a class-name string, so renaming LoginActivity would not be
        // caught at compile time.
        intent.setClassName(activity, "com.bm.huaanfund.activity.LoginActivity");
        GestureLoginActivity.storeIntent(activity, intent);
        activity.startActivity(GestureLoginActivity.intentOf(activity));
        activity.finish();
    }
}
