/*
 * Handles the reply to a session refresh in AutoSaveMoneyActivity. A non-success code shows
 * result.msg in the activity's dialog and stops. A success stores the response as the app's
 * SessionBean and asks the activity to repeat the request that flag selects.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class AutoSaveMoneyCheckVersionSuccessListener implements Response.Listener<BaseBean> {
    final AutoSaveMoneyActivity activity;
    /**
     * Fixed per instance, so each distinct flag value needs its own listener, since an instance
     * cannot change it.
     */
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NDk4");
    }

    AutoSaveMoneyCheckVersionSuccessListener(AutoSaveMoneyActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResponse(BaseBean result) {
        if (!Constants.SUCCESS.equals(result.code)) {
            AutoSaveMoneyActivity.callShowMDialog(activity, result.msg);
            return;
        }
        // This cast runs only after the success check, so a failing response that is not a
        // SessionBean never gets here.
        App.getInstance().setSessionBean((SessionBean) result);
        AutoSaveMoneyActivity.callRepeat(activity, flag);
    }
}
