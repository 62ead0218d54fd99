/*
 * Response listener with an AccountPwdActivity and an int flag fixed at construction. It turns
 * every response, whatever its content, into an empty message with that flag on the activity's
 * handler, so the handler decides what follows.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

class AccountPwdCheckVersionSuccessListener implements Response.Listener<BaseBean> {
    final AccountPwdActivity activity;
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NDg1");
    }

    AccountPwdCheckVersionSuccessListener(AccountPwdActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
        // Any successful response posts flag, which finishes the activity unless it is 7777777.
        AccountPwdActivity.handlerOf(activity).sendEmptyMessage(flag);
    }
}
