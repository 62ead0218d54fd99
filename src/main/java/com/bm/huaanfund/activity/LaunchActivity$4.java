package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Response listener holding the activity. The activity stays reachable while Volley keeps this
 * listener.
 */
class LaunchActivity$4 implements Response.Listener<BaseBean> {
    final LaunchActivity activity;

    static {
        ELibrary.getLibrary().i1("NTQ4");
    }

    LaunchActivity$4(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean response) {
    }
}
