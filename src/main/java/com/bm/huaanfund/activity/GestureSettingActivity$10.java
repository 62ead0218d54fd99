package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Volley success listener tied to one activity. That activity stays reachable while Volley keeps
 * this listener.
 */
class GestureSettingActivity$10 implements Response.Listener<BaseBean> {
    final GestureSettingActivity activity;

    static {
        ELibrary.getLibrary().i1("NTQy");
    }

    GestureSettingActivity$10(GestureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean response) {
    }
}
