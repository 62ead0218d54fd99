package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Carries no flag; Volley delivers its response on the main thread by default.
 */
class LoginResponseListener2 implements Response.Listener<BaseBean> {

    final LoginActivity activity;

    static {
        ELibrary.getLibrary().i1("NTU0");
    }

    LoginResponseListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean bean) {
    }
}
