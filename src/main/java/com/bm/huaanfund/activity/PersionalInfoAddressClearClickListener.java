/*
 * Clears the address field when its clear button is tapped; the address watcher then hides the
 * button and rechecks whether the save button may be enabled.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class PersionalInfoAddressClearClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTI1");
    }

    final PersionalInfoActivity activity;

    PersionalInfoAddressClearClickListener(PersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 清空地址
        PersionalInfoActivity.etAdressOf(activity).setText("");
    }
}
