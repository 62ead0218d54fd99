package com.bm.huaanfund.activity;

import com.bm.huaanfund.utils.CommonHelper;
import com.bm.huaanfund.utils.HaoLog;
import com.edog.ELibrary;

class AccountSucceedActivity$4 implements BaseActivity.IProcessCheckFinishedListener {
    final AccountSucceedActivity this$0;

    static {
        ELibrary.getLibrary().i1("NDg4");
    }

    AccountSucceedActivity$4(AccountSucceedActivity activity) {
        this$0 = activity;
    }

    @Override
    public void OnProcessCheckFinished(Boolean result) {
        HaoLog.lb("OnProcessCheckFinished bl=" + result);
        // Goes home only when the check passes; false leaves the user on this screen.
        if (result) {
            CommonHelper.enterHomeActivity(this$0);
        }
    }
}
