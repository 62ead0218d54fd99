package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class AccountPwdActivity$5 implements View.OnClickListener {
    final AccountPwdActivity this$0;

    static {
        ELibrary.getLibrary().i1("MTI=");
    }

    AccountPwdActivity$5(AccountPwdActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // Same rule as $4: the pattern check runs first, then the empty-box check, and all six
        // boxes are highlighted only if both pass.
        if (AccountPwdActivity.access$4(this$0) && AccountPwdActivity.access$5(this$0)) {
            AccountPwdActivity.access$9(this$0, true, 0);
            AccountPwdActivity.access$9(this$0, true, 1);
            AccountPwdActivity.access$9(this$0, true, 2);
            AccountPwdActivity.access$9(this$0, true, 3);
            AccountPwdActivity.access$9(this$0, true, 4);
            AccountPwdActivity.access$9(this$0, true, 5);

        }
    }
}
