/*
 * Handles the cancel button of the earnings retry dialog: when clicked it reads the activity's
 * current mdialog and dismisses it, leaving the activity open and sending no request.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class EarningsHistoryDialogCancelClickListener implements View.OnClickListener {
    final EarningsHistoryActivity activity;

    static {
        ELibrary.getLibrary().i1("ODg=");
    }

    EarningsHistoryDialogCancelClickListener(EarningsHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 取消：收起提示
        EarningsHistoryActivity.mdialogOf(activity).dismiss();
    }
}
