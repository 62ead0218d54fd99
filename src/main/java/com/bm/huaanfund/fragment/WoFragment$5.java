package com.bm.huaanfund.fragment;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

class WoFragment$5 implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NjU4");
    }

    /**
     * Unlike WoFragment$4, this listener carries no flag, so every response reaches it the same
     * way.
     */
    final WoFragment outerFragment;

    WoFragment$5(final WoFragment fragment) {
        
        outerFragment = fragment;
    }

    @Override
    public void onResponse(BaseBean bean) {

    }
}
