/*
 * OK button of the reply dialog. It holds the reply code and, when that code is not the success
 * code, clears and focuses the code field so the code is typed again.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class PhoneCheckCodeClickListener implements View.OnClickListener {

    final PhoneCheckActivity activity;
    private final String code;

    static {
        ELibrary.getLibrary().i1("MTM3");
    }

    PhoneCheckCodeClickListener(PhoneCheckActivity activity, String code) {
        this.activity = activity;
        // A null code also counts as not success, so the field is cleared.
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // A refused code is entered again.
        if (!Constants.SUCCESS.equals(code)) {
            PhoneCheckActivity.callClearCode(activity);
        }
    }

}
