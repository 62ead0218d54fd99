/*
 * Click listener bound through a final field to one AccountSucceedActivity. It branches on the
 * clicked view's id, and for the back icon it closes that activity.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.R;
import com.edog.ELibrary;

class AccountSucceedBackClickListener implements View.OnClickListener {
    final AccountSucceedActivity activity;

    static {
        ELibrary.getLibrary().i1("MTY=");
    }

    AccountSucceedBackClickListener(AccountSucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only back does anything; tapping next here has no effect.
        switch (v.getId()) {
            case R.id.iv_back_operate:
                activity.finish();
                break;
            case R.id.next:

                break;
            default:
                break;
        }
    }
}
