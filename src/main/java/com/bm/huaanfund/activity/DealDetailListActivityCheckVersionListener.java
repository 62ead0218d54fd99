package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * flag is chosen at construction and cannot change, so each flag value needs its own instance.
 */
class DealDetailListActivityCheckVersionListener implements Response.Listener<BaseBean> {
    static { ELibrary.getLibrary().i1("NTI3"); }

    final DealDetailListActivity activity;

    private final int flag;

    DealDetailListActivityCheckVersionListener(DealDetailListActivity activity, int flag){
        this.activity = activity;
        this.flag = flag;
    }
    @Override
    public void onResponse(BaseBean response) {}
}
