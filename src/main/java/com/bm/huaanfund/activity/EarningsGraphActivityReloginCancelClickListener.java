/*
 * Cancel button of the relogin dialog: it dismisses the dialog held in rdialog and finishes the
 * activity, so declining to log in again leaves the earnings screen.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class EarningsGraphActivityReloginCancelClickListener implements View.OnClickListener {
    static { ELibrary.getLibrary().i1("ODM="); }

    final EarningsGraphActivity activity;
    EarningsGraphActivityReloginCancelClickListener(EarningsGraphActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        // 不重新登录：离开收益走势
        EarningsGraphActivity.rdialogOf(activity).dismiss();
        activity.finish();
    }
}
