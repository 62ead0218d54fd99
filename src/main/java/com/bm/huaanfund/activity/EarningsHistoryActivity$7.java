package com.bm.huaanfund.activity;

import com.edog.ELibrary;

/**
 * Gets the result of the BaseActivity process check. The result is a boxed Boolean, so unboxing a
 * null would throw.
 */
class EarningsHistoryActivity$7 implements BaseActivity.IProcessCheckFinishedListener {
    final EarningsHistoryActivity this$0;

    static {
        ELibrary.getLibrary().i1("NTM1");
    }

    EarningsHistoryActivity$7(EarningsHistoryActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void OnProcessCheckFinished(Boolean result) {
        // 应用退到了后台：回来时先手势登录
        if (result != null && result) {
            BaseActivity.IsShowing = true;
        }
    }
}
