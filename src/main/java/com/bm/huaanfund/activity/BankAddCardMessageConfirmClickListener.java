/*
 * OK button of the one-button message dialog: callMessageConfirmed closes the screen with
 * RESULT_OK when the shown result code was success, and otherwise does nothing.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class BankAddCardMessageConfirmClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("Mzg=");
    }
    
    final BankAddCardActivity activity;
    
    BankAddCardMessageConfirmClickListener(BankAddCardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        BankAddCardActivity.callMessageConfirmed(activity);
    }
}
