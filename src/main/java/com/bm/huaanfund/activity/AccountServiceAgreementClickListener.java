/*
 * A click listener bound to a single AccountActivity through a final field assigned in its
 * constructor, separate from AccountFundAgreementClickListener.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class AccountServiceAgreementClickListener implements View.OnClickListener {
    final AccountActivity activity;

    static {
        ELibrary.getLibrary().i1("Ng==");
    }

    AccountServiceAgreementClickListener(AccountActivity c) {
        this.activity = c;

    }


    @Override
    public void onClick(View v) {
        AccountActivity.callToggleAgreement(activity, false);
    }
}
