package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.utils.CommonHelper;
import com.edog.ELibrary;

class AccountSucceedActivity$2 implements View.OnClickListener {
    final AccountSucceedActivity this$0;

    static {
        ELibrary.getLibrary().i1("MTU=");
    }

    AccountSucceedActivity$2(AccountSucceedActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes home directly, with no check.
        CommonHelper.enterHomeActivity(this$0);
    }
}
