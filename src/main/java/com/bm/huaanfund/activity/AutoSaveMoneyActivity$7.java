package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

class AutoSaveMoneyActivity$7 implements Response.Listener<BaseBean> {
    final AutoSaveMoneyActivity activity;

    static {
        // Runs once, on this class's first initialization, independent of the outer activity's
        // static block.
        ELibrary.getLibrary().i1("NDk5");
    }

    AutoSaveMoneyActivity$7(AutoSaveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean result) {
    }
}
