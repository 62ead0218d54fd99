package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Volley success callback with no flag, so it cannot tell calls apart by flag.
 */
class GestureLoginActivity$8 implements Response.Listener<BaseBean> {
    final GestureLoginActivity this$0;

    static {
        ELibrary.getLibrary().i1("NTQw");
    }

    GestureLoginActivity$8(GestureLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onResponse(BaseBean bean) {
    }
}
