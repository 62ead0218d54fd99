/*
 * Response listener bound to one AccountPwdActivity that discards every response. A successful
 * request therefore changes nothing on screen through it, while AccountPwdErrorListener posts a
 * handler message.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

class AccountPwdSuccessListener implements Response.Listener<BaseBean> {
    final AccountPwdActivity activity;

    static {
        ELibrary.getLibrary().i1("NDg2");
    }

    AccountPwdSuccessListener(AccountPwdActivity activity) {
        this.activity = activity;
    }

    /**
     * The response is ignored.
     */
    @Override
    public void onResponse(BaseBean bean) {
    }
}
