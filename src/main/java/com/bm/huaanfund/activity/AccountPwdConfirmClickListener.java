/*
 * Handles a confirm click on the password screen: it runs the activity's two password checks and,
 * if both return true, sets flag true for each index 0 through 5.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class AccountPwdConfirmClickListener implements View.OnClickListener {
    final AccountPwdActivity activity;

    static {
        ELibrary.getLibrary().i1("MTE=");
    }

    AccountPwdConfirmClickListener(AccountPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Because of &&, callScanEditTextHasNull runs only after callJudgePassWord returns true;
        // if either returns false, no flag changes.
        if (AccountPwdActivity.callJudgePassWord(activity) && AccountPwdActivity.callScanEditTextHasNull(activity)) {
            AccountPwdActivity.callSetFlag(activity, true, 0);
            AccountPwdActivity.callSetFlag(activity, true, 1);
            AccountPwdActivity.callSetFlag(activity, true, 2);
            AccountPwdActivity.callSetFlag(activity, true, 3);
            AccountPwdActivity.callSetFlag(activity, true, 4);
            AccountPwdActivity.callSetFlag(activity, true, 5);
        }
    }
}
