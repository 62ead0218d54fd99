package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class StorageSuccessActivity$4 implements BaseActivity.IProcessCheckFinishedListener {
    static {
        ELibrary.getLibrary().i1("NTk2");
    }

    final StorageSuccessActivity this$0;

    StorageSuccessActivity$4(StorageSuccessActivity storageSuccessActivity) {
        this$0 = storageSuccessActivity;
    }

    /**
     * result is a boxed Boolean; testing it without a null check throws when it is null.
     */
    @Override
    public void OnProcessCheckFinished(Boolean result) {
        // 应用退到了后台：回来时先手势登录
        if (result != null && result) {
            BaseActivity.IsShowing = true;
        }
    }
}
