/*
 * Implements BaseActivity.IProcessCheckFinishedListener for one AccountActivity, fixed at
 * construction; OnProcessCheckFinished receives the Boolean result of a process check.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class AccountCheckFinishedListener
        implements BaseActivity.IProcessCheckFinishedListener {

    final AccountActivity activity;

    static {
        ELibrary.getLibrary().i1("NDc5");
    }

    AccountCheckFinishedListener(AccountActivity a) {
        this.activity = a;

    }

    @Override
    public void OnProcessCheckFinished(Boolean isOk) {
        // The app went to the background while this screen was shown.
        if (isOk) {
            BaseActivity.IsShowing = true;
        }
    }

}
