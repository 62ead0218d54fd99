package com.bm.huaanfund.activity;

import com.bm.huaanfund.views.gesturel.GestureDrawline;
import com.edog.ELibrary;

/**
 * Gets gesture events as three separate callbacks: the raw input code, then success or failure of
 * the check.
 */
class GestureLoginActivity$2 implements GestureDrawline.GestureCallBack {
    final GestureLoginActivity this$0;

    static {
        ELibrary.getLibrary().i1("NTM4");
    }

    GestureLoginActivity$2(GestureLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onGestureCodeInput(String inputCode) {
    }

    @Override
    public void checkedSuccess() {
    }

    @Override
    public void checkedFail() {
    }
}
