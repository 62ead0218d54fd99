/*
 * Answers a session-key request made by StorageActivity. A failing code shows the server's message
 * in the prompt dialog; otherwise the reply becomes the app's session, and the request named by
 * flag is sent again.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class StorageCheckVersionListener implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NTk0");
    }

    final StorageActivity activity;
    private final int flag;

    StorageCheckVersionListener(StorageActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
        if (!Constants.SUCCESS.equals(response.code)) {
            StorageActivity.callShowDialog(activity, response.msg, response.code);
            return;
        }
        App.getInstance().setSessionBean((SessionBean) response);
        StorageActivity.callRepeat(activity, flag);
    }
}
