package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Volley success callback, delivered on the main thread, so it can touch views. The flag is fixed
 * at construction.
 */
class EarningsHistoryActivity$8 implements Response.Listener<BaseBean> {
    final EarningsHistoryActivity this$0;
    private final int val$flag;

    static {
        ELibrary.getLibrary().i1("NTM2");
    }

    EarningsHistoryActivity$8(EarningsHistoryActivity activity, int flag) {
        this.this$0 = activity;
        this.val$flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
    }
}
