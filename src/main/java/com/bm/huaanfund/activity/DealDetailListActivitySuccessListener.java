package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Holds the activity strongly, so while this listener is kept, the activity is kept.
 */
class DealDetailListActivitySuccessListener implements Response.Listener<BaseBean> {
    static { ELibrary.getLibrary().i1("NTIz"); }

    final DealDetailListActivity activity;

    DealDetailListActivitySuccessListener(DealDetailListActivity activity){this.activity = activity;}

    @Override
    public void onResponse(BaseBean response) {}
}
