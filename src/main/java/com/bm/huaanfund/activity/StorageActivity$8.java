package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Success listener tied to one activity and one flag value.
 */
class StorageActivity$8 implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NTk0");
    }

    final StorageActivity this$0;
    /**
     * Final, so responses are always handled under the flag given at construction.
     */
    private final int val$flag;

    StorageActivity$8(StorageActivity storageActivity, int i) {
        this$0 = storageActivity;
        val$flag = i;
    }

    @Override
    public void onResponse(BaseBean response) {
        if (!Constants.SUCCESS.equals(response.code)) {
            StorageActivity.callShowDialog(this$0, response.msg, response.code);
            return;
        }
        App.getInstance().setSessionBean((SessionBean) response);
        StorageActivity.callRepeat(this$0, val$flag);
    }
}
