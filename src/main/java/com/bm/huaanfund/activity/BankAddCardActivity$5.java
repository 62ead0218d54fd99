package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * The static block runs once, on the first use of this class, not on each click.
 */
class BankAddCardActivity$5 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("Mzg=");
    }
    
    final BankAddCardActivity activity;
    
    BankAddCardActivity$5(BankAddCardActivity bankaddcardactivity) {
        activity = bankaddcardactivity;
    }
    
    @Override
    public void onClick(View v) {
        BankAddCardActivity.callMessageConfirmed(activity);
    }
}
