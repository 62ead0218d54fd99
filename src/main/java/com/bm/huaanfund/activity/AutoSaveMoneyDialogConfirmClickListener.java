/*
 * Confirm button of the prompt dialog built in showMDialog: it re-runs the plan query with the
 * activity's stored password, so the list is redrawn from the server's current state.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class AutoSaveMoneyDialogConfirmClickListener implements View.OnClickListener {
    final AutoSaveMoneyActivity activity;

    static {
        ELibrary.getLibrary().i1("Mjk=");
    }

    AutoSaveMoneyDialogConfirmClickListener(AutoSaveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 提示之后按服务器的状态重新显示计划
        AutoSaveMoneyActivity.callSaveMoneyQuery(activity);
    }
}
