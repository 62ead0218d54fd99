package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Volley success callback, delivered on the main thread. The flag is fixed at construction and
 * never changes for this listener.
 */
class GestureLoginActivity$7 implements Response.Listener<BaseBean> {
    final GestureLoginActivity this$0;
    private final int val$flag;

    static {
        ELibrary.getLibrary().i1("NTM5");
    }

    GestureLoginActivity$7(GestureLoginActivity activity, int flag) {
        this.this$0 = activity;
        this.val$flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
    }
}
