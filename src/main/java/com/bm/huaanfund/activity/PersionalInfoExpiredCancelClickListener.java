/*
 * Handles 取消 on the relogin dialog shown when the session has expired, closing the screen instead
 * of logging in again, so no edits are saved.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class PersionalInfoExpiredCancelClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTI4");
    }

    final PersionalInfoActivity activity;

    PersionalInfoExpiredCancelClickListener(PersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 登录已失效，不能再修改
        activity.finish();
    }
}
