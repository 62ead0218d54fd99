/*
 * Gets the result of the ProcessTask started in StorageActivity.onStop. A true result sets the
 * shared BaseActivity.IsShowing flag, which onStart turns into a gesture-login prompt; null or
 * false leaves the flag as it is.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class StorageProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
    static {
        ELibrary.getLibrary().i1("NTkz");
    }

    final StorageActivity activity;

    StorageProcessCheckListener(StorageActivity activity) {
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
