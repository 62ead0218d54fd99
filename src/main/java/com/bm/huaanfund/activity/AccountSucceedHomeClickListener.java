/*
 * Click listener that passes its AccountSucceedActivity to CommonHelper.enterHomeActivity on every
 * click. AccountSucceedProcessCheckListener, by contrast, does so only when its result is true.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.utils.CommonHelper;
import com.edog.ELibrary;

class AccountSucceedHomeClickListener implements View.OnClickListener {
    final AccountSucceedActivity activity;

    static {
        ELibrary.getLibrary().i1("MTU=");
    }

    AccountSucceedHomeClickListener(AccountSucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes home directly, with no check.
        CommonHelper.enterHomeActivity(activity);
    }
}
