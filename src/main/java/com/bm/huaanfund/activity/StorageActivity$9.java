package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

class StorageActivity$9 implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NTk1");
    }

    /**
     * Final reference to the owning activity, which is kept alive while this listener is held.
     */
    final StorageActivity this$0;

    StorageActivity$9(StorageActivity storageActivity) {
        this$0 = storageActivity;
    }

    @Override
    public void onResponse(BaseBean bean) {
    }
}
