package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

class AccountPwdActivity$7 implements Response.Listener<BaseBean> {
    final AccountPwdActivity this$0;
    private final int val$flag;

    static {
        ELibrary.getLibrary().i1("NDg1");
    }

    AccountPwdActivity$7(AccountPwdActivity activity, int flag) {
        this$0 = activity;
        val$flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
        // Any successful response posts flag, which finishes the activity unless it is 7777777.
        AccountPwdActivity.access$10(this$0).sendEmptyMessage(val$flag);
    }
}
