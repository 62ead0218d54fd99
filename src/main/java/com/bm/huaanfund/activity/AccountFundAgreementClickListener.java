/*
 * A click listener that holds a final reference to one AccountActivity, set at construction, for
 * use when a view is clicked.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class AccountFundAgreementClickListener implements View.OnClickListener {
    final AccountActivity activity;

    static {
        ELibrary.getLibrary().i1("NQ==");
    }

    AccountFundAgreementClickListener(AccountActivity c) {
        this.activity = c;
    }


    @Override
    public void onClick(View v) {
        AccountActivity.callToggleAgreement(activity, true);
    }
}
