/*
 * When the check started by AccountSucceedActivity's next button reports true, this opens the home
 * screen; a false result does nothing.
 */
package com.bm.huaanfund.activity;

import com.bm.huaanfund.utils.CommonHelper;
import com.bm.huaanfund.utils.HaoLog;
import com.edog.ELibrary;

class AccountSucceedProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
    final AccountSucceedActivity activity;

    static {
        ELibrary.getLibrary().i1("NDg4");
    }

    AccountSucceedProcessCheckListener(AccountSucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnProcessCheckFinished(Boolean result) {
        HaoLog.lb("OnProcessCheckFinished bl=" + result);
        if (result) {
            CommonHelper.enterHomeActivity(activity);
        }
    }
}
