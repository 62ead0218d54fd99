/*
 * Receives the result of the ProcessTask started in onStop: a result of exactly Boolean.TRUE sets
 * BaseActivity.IsShowing, while false or null leave it as it is.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class BankAddCardProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
    static {
        ELibrary.getLibrary().i1("NTAz");
    }

    final BankAddCardActivity activity;

    BankAddCardProcessCheckListener(BankAddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnProcessCheckFinished(Boolean result) {
        if (Boolean.TRUE.equals(result)) {
            BaseActivity.IsShowing = true;
        }
    }
}
