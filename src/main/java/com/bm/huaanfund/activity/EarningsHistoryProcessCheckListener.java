/*
 * Receives the result of the process check that EarningsHistoryActivity.onStop starts; a true
 * result sets the shared BaseActivity.IsShowing flag for the next onStart, and a null or false
 * result leaves it unchanged.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class EarningsHistoryProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
    final EarningsHistoryActivity activity;

    static {
        ELibrary.getLibrary().i1("NTM1");
    }

    EarningsHistoryProcessCheckListener(EarningsHistoryActivity activity) {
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
