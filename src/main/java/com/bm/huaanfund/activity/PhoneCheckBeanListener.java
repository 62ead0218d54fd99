package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

class PhoneCheckBeanListener implements Response.Listener<BaseBean> {

    /**
     * Holds the activity for as long as this listener is referenced, including while a request is
     * pending.
     */
    final PhoneCheckActivity activity;

    static {
        ELibrary.getLibrary().i1("NTYx");
    }

    PhoneCheckBeanListener(PhoneCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean response) {
    }
}
