/*
 * A true result of the ProcessTask started in StorageSuccessActivity.onStop sets
 * BaseActivity.IsShowing, so that screen's next onStart may send a logged-in user to gesture
 * login. Null or false changes nothing.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class StorageSuccessProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
    static {
        ELibrary.getLibrary().i1("NTk2");
    }

    final StorageSuccessActivity activity;

    StorageSuccessProcessCheckListener(StorageSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnProcessCheckFinished(Boolean result) {
        // 应用退到了后台：回来时先手势登录
        if (result != null && result) {
            BaseActivity.IsShowing = true;
        }
    }
}
