/*
 * Handles the retry button of the server-down dialog: it sends the gesture login again with the
 * current customerPassword and the saved account, without requesting a new session key.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class GestureLoginRetryClickListener implements View.OnClickListener {
    final GestureLoginActivity activity;

    static {
        ELibrary.getLibrary().i1("OTM=");
    }

    GestureLoginRetryClickListener(GestureLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 用刚才画的手势再登录一次
        GestureLoginActivity.callGestureLogin(activity);
    }
}
