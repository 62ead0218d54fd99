/*
 * Back-arrow listener: shows the same leave dialog as the back key.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class PhoneCheckBackClickListener implements View.OnClickListener {

    final PhoneCheckActivity activity;

    static {
        ELibrary.getLibrary().i1("MTM1");
    }

    PhoneCheckBackClickListener(PhoneCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhoneCheckActivity.callShowLeaveDialog(activity);
    }
}
