/*
 * Clears the e-mail field when its clear button is tapped; the e-mail watcher then hides the
 * button and rechecks whether the save button may be enabled.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class PersionalInfoEmailClearClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTI2");
    }

    final PersionalInfoActivity activity;

    PersionalInfoEmailClearClickListener(PersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 清空邮箱
        PersionalInfoActivity.etEmailOf(activity).setText("");
    }
}
