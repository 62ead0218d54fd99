package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

class AccountPwdActivity$8 implements Response.Listener<BaseBean> {
    final AccountPwdActivity this$0;

    static {
        ELibrary.getLibrary().i1("NDg2");
    }

    AccountPwdActivity$8(AccountPwdActivity activity) {
        this$0 = activity;
    }

    /**
     * The response is ignored.
     */
    @Override
    public void onResponse(BaseBean bean) {
    }
}
