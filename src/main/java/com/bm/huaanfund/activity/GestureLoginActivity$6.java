package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener that holds its activity for as long as the view keeps it.
 */
class GestureLoginActivity$6 implements View.OnClickListener {
    final GestureLoginActivity this$0;

    static {
        ELibrary.getLibrary().i1("OTM=");
    }

    GestureLoginActivity$6(GestureLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // 用刚才画的手势再登录一次
        GestureLoginActivity.access$7(this$0);
    }
}
