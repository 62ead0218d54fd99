/*
 * Handles 放弃 on the unsaved-changes dialog by closing the screen; the edited address, e-mail and
 * job are dropped without being sent.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class PersionalInfoDiscardClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTI3");
    }

    final PersionalInfoActivity activity;

    PersionalInfoDiscardClickListener(PersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 放弃修改
        activity.finish();
    }
}
