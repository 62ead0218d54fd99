/*
 * Receives the result of the background check started in onStop. Only a non-null true sets
 * BaseActivity.IsShowing, which the next onStart reads to send a user with a gesture password to
 * gesture login.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class AutoSaveMoneyProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
    final AutoSaveMoneyActivity activity;

    static {
        ELibrary.getLibrary().i1("NDk1");
    }

    AutoSaveMoneyProcessCheckListener(AutoSaveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnProcessCheckFinished(Boolean finished) {
        // 应用退到了后台：回来时先手势登录
        if (finished != null && finished) {
            BaseActivity.IsShowing = true;
        }
    }
}
