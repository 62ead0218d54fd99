/*
 * Click handler for the agreement row: it flips the agreement checkbox through
 * callToggleAgreement, which in turn updates the look of the next button.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class BankAddCardAgreementClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("Mzc=");
    }
    
    final BankAddCardActivity activity;
    
    BankAddCardAgreementClickListener(BankAddCardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // 同意协议
        BankAddCardActivity.callToggleAgreement(activity);
    }
}
