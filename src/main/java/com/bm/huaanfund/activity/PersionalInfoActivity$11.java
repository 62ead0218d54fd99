package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * 获取用户信息
 *
 */
class PersionalInfoActivity$11 implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NTU3");
    }

    /**
     * Keeps the activity it was created for; every response goes to that instance.
     */
    final PersionalInfoActivity activity;

    PersionalInfoActivity$11(PersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean bean) {
    }
}
