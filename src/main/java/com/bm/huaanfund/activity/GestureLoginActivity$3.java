package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener that holds its activity for as long as the view keeps it.
 */
class GestureLoginActivity$3 implements View.OnClickListener {
    final GestureLoginActivity this$0;

    static {
        ELibrary.getLibrary().i1("OTA=");
    }

    GestureLoginActivity$3(GestureLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        GestureLoginActivity.access$8(this$0).dismiss();
    }
}
