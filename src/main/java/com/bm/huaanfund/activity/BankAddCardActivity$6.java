package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Every click reaches the same activity that was passed to the constructor, because the field is
 * final.
 */
class BankAddCardActivity$6 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("Mzk=");
    }

    final BankAddCardActivity activity;

    BankAddCardActivity$6(BankAddCardActivity bankaddcardactivity) {
        activity = bankaddcardactivity;
    }

    @Override
    public void onClick(View v) {
        // 短信验证码输入框的确定
        BankAddCardActivity.callCodeEntered(activity);
    }
}
