/*
 * Back arrow handler of the add-card screen: a click finishes the activity without setting any
 * result here.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class BankAddCardBackClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MzY=");
    }
    
    final BankAddCardActivity activity;
    
    BankAddCardBackClickListener(BankAddCardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
