package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener that holds its activity for as long as the view keeps it.
 */
class GestureLoginActivity$5 implements View.OnClickListener {
    final GestureLoginActivity this$0;

    static {
        ELibrary.getLibrary().i1("OTI=");
    }

    GestureLoginActivity$5(GestureLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        GestureLoginActivity.access$11(this$0).dismiss();
    }
}
