package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Volley success callback with no flag, so it cannot tell calls apart by flag.
 */
class EarningsHistoryActivity$9 implements Response.Listener<BaseBean> {
    final EarningsHistoryActivity this$0;

    static {
        ELibrary.getLibrary().i1("NTM3");
    }

    EarningsHistoryActivity$9(EarningsHistoryActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onResponse(BaseBean bean) {
    }
}
