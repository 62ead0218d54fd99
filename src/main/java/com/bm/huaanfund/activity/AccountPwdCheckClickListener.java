package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class AccountPwdCheckClickListener implements View.OnClickListener {
    final AccountPwdActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI=");
    }

    AccountPwdCheckClickListener(AccountPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same rule as AccountPwdConfirmClickListener: the pattern check runs first, then the empty-box check, and all six
        // boxes are highlighted only if both pass.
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
