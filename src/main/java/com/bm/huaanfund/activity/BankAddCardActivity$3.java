package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Keeps the activity reachable for as long as this listener itself is referenced.
 */
class BankAddCardActivity$3 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MzY=");
    }
    
    final BankAddCardActivity activity;
    
    BankAddCardActivity$3(BankAddCardActivity bankaddcardactivity) {
        activity = bankaddcardactivity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
