/*
 * OK button of the SMS code dialog: the click hands the entered code to callCodeEntered, which
 * binds the card or, when the code is empty, shows an error.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class BankAddCardCodeConfirmClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("Mzk=");
    }

    final BankAddCardActivity activity;

    BankAddCardCodeConfirmClickListener(BankAddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 短信验证码输入框的确定
        BankAddCardActivity.callCodeEntered(activity);
    }
}
