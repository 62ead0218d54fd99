/*
 * Cancel button of the relogin dialog: it dismisses the dialog held in rdialog and finishes the
 * activity, so declining to log in again leaves the records screen.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class DealDetailListActivityReloginCancelClickListener implements View.OnClickListener {
    static { ELibrary.getLibrary().i1("ODA="); }

    final DealDetailListActivity activity;

    DealDetailListActivityReloginCancelClickListener(DealDetailListActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        // 不重新登录：离开交易记录
        DealDetailListActivity.rdialogOf(activity).dismiss();
        activity.finish();
    }
}
