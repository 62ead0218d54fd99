package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.R;
import com.edog.ELibrary;

class AccountSucceedActivity$3 implements View.OnClickListener {
    final AccountSucceedActivity this$0;

    static {
        ELibrary.getLibrary().i1("MTY=");
    }

    AccountSucceedActivity$3(AccountSucceedActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // Only back does anything; tapping next here has no effect.
        switch (v.getId()) {
            case R.id.iv_back_operate:
                this$0.finish();
                break;
            case R.id.next:

                break;
            default:
                break;
        }
    }
}
