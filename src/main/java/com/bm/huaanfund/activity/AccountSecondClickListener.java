/*
 * A click listener bound to a single AccountActivity through a final field assigned in its
 * constructor, separate from AccountFirstClickListener.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class AccountSecondClickListener implements View.OnClickListener {
    final AccountActivity activity;

    static {
        ELibrary.getLibrary().i1("Ng==");
    }

    AccountSecondClickListener(AccountActivity c) {
        this.activity = c;

    }


    @Override
    public void onClick(View v) {
        AccountActivity.callToggleAgreement(activity, false);
    }
}
