/*
 * Runs when the password check started in AccountPwdActivity.addListeners completes. On a true
 * result it sends the same SMS check request as sendCheckAccount, using msMBean.bankno, the stored
 * LOGIN_ME value upper-cased, bandCardId and validToken, and asks for a new session key. A false
 * result does nothing.
 */
package com.bm.huaanfund.activity;

import com.bm.huaanfund.utils.HaoLog;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.edog.ELibrary;

class AccountPwdProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
    final AccountPwdActivity activity;

    static {
        ELibrary.getLibrary().i1("NDg0");
    }

    AccountPwdProcessCheckListener(AccountPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnProcessCheckFinished(Boolean result) {
        HaoLog.lb("OnProcessCheckFinished bl=" + result);
        if (result) {
            // 核检通过后发送短信验证
            SharedPreferencesUtil sp = AccountPwdActivity.preferencesOf(activity);
            AccountPwdActivity.callSendCheckSms(activity, "", "", activity.msMBean.bankno, "01",
                    sp.getShardPreferences(sp.LOGIN_ME).toUpperCase(), "", activity.bandCardId, "", "", "", "",
                    "3", "", "", activity.validToken, true);
        }
    }
}
