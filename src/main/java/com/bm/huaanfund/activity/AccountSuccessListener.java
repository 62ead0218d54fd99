/*
 * A Volley success listener for BaseBean responses, tied at construction to one AccountActivity
 * through a final field.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

class AccountSuccessListener
        implements Response.Listener<BaseBean> {
    final AccountActivity activity;

    static {
        ELibrary.getLibrary().i1("NDgy");
    }

    AccountSuccessListener(AccountActivity a) {
        this.activity = a;
    }

    @Override
    public void onResponse(BaseBean response) {

    }
}
