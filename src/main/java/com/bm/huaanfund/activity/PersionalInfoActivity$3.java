package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Holds a strong reference to the activity while it stays registered.
 */
class PersionalInfoActivity$3 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTI1");
    }

    final PersionalInfoActivity activity;

    PersionalInfoActivity$3(PersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 清空地址
        PersionalInfoActivity.access$5(activity).setText("");
    }
}
