/*
 * Listener for the ProcessTask that onStop starts. Only a finished result of true sets
 * BaseActivity.IsShowing, which onStart reads and clears; null or false changes nothing.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class GestureSettingProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
    final GestureSettingActivity activity;

    static {
        ELibrary.getLibrary().i1("NTQ2");
    }

    GestureSettingProcessCheckListener(GestureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnProcessCheckFinished(Boolean isFinished) {
        // 应用退到了后台：回来时先手势登录
        if (isFinished != null && isFinished) {
            BaseActivity.IsShowing = true;
        }
    }
}
