/*
 * Handles the cancel button of the re-login dialog opened for handler tags 5 and 6: it dismisses
 * the dialog found in rdialog when clicked and then finishes the earnings screen.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class EarningsHistoryReloginCancelClickListener implements View.OnClickListener {
    final EarningsHistoryActivity activity;

    static {
        ELibrary.getLibrary().i1("ODc=");
    }

    EarningsHistoryReloginCancelClickListener(EarningsHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 不重新登录：离开收益历史
        EarningsHistoryActivity.rdialogOf(activity).dismiss();
        activity.finish();
    }
}
