package com.bm.huaanfund.activity;

import com.bm.huaanfund.utils.HaoLog;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.edog.ELibrary;

class AccountPwdActivity$6 implements BaseActivity.IProcessCheckFinishedListener {
    final AccountPwdActivity this$0;

    static {
        ELibrary.getLibrary().i1("NDg0");
    }

    AccountPwdActivity$6(AccountPwdActivity activity) {
        this$0 = activity;
    }

    @Override
    public void OnProcessCheckFinished(Boolean result) {
        HaoLog.lb("OnProcessCheckFinished bl=" + result);
        // Called after ProcessCheckJYPassword; result is unboxed here, so a null value would
        // throw. On success it sends the same SMS check request as sendCheckAccount.
        if (result) {
            // 核检通过后发送短信验证
            SharedPreferencesUtil sp = AccountPwdActivity.access$12(this$0);
            AccountPwdActivity.access$14(this$0, "", "", this$0.msMBean.bankno, "01",
                    sp.getShardPreferences(sp.LOGIN_ME).toUpperCase(), "", this$0.bandCardId, "", "", "", "",
                    "3", "", "", this$0.validToken, true);
        }
    }
}
