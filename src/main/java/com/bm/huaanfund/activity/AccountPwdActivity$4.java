package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class AccountPwdActivity$4 implements View.OnClickListener {
    final AccountPwdActivity this$0;

    static {
        ELibrary.getLibrary().i1("MTE=");
    }

    AccountPwdActivity$4(AccountPwdActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // Highlights all six boxes only if the pattern check passes and every box is filled. Each
        // highlight call also appends to pw.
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
