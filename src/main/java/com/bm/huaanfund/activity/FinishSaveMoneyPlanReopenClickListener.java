/*
 * Reopen button on a terminated-plan row. It passes the row position with REOPEN, so after
 * password entry chosenPlan reads from finishList and the plan is opened again with its own card,
 * amount and cycle.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class FinishSaveMoneyPlanReopenClickListener implements View.OnClickListener {
    final AutoSaveMoneyActivity.FinishSaveMoneyPlanAdapter adapter;
    private final int position;

    static {
        ELibrary.getLibrary().i1("MzE=");
    }

    FinishSaveMoneyPlanReopenClickListener(AutoSaveMoneyActivity.FinishSaveMoneyPlanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 重新开通：同样的卡、金额和周期，交易密码确认
        AutoSaveMoneyActivity.callAskPassword(adapter.activity(), position, AutoSaveMoneyActivity.REOPEN);
    }
}
