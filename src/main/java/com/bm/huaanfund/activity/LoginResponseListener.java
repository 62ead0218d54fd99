package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Volley delivers onResponse on the main thread by default, so it may update the activity's views;
 * flag never changes.
 */
class LoginResponseListener implements Response.Listener<BaseBean> {

    final LoginActivity activity;
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NTUz");
    }

    LoginResponseListener(LoginActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
    }
}
