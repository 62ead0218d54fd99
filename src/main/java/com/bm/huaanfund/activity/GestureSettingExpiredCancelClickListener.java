/*
 * Cancel button of the session-expired dialog (code 5). It finishes the activity, which leaves the
 * gesture unsaved and closes any keyboard popup through finish.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class GestureSettingExpiredCancelClickListener implements View.OnClickListener {
    final GestureSettingActivity activity;

    static {
        ELibrary.getLibrary().i1("OTU=");
    }

    GestureSettingExpiredCancelClickListener(GestureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 登录已失效，手势密码设置不了
        activity.finish();
    }
}
