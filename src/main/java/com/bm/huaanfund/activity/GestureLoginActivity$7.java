package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.edog.ELibrary;

/**
 * Volley success callback, delivered on the main thread. The flag is fixed at construction and
 * never changes for this listener.
 */
class GestureLoginActivity$7 implements Response.Listener<BaseBean> {
    final GestureLoginActivity this$0;
    private final int val$flag;

    static {
        ELibrary.getLibrary().i1("NTM5");
    }

    GestureLoginActivity$7(GestureLoginActivity activity, int flag) {
        this.this$0 = activity;
        this.val$flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
        if (!Constants.SUCCESS.equals(response.code)) {
            GestureLoginActivity.access$3(this$0, response.msg);
            GestureLoginActivity.access$5(this$0).clearDrawlineState(1300L);
            return;
        }
        App.getInstance().setSessionBean((SessionBean) response);
        SharedPreferencesUtil sp = GestureLoginActivity.access$1(this$0);
        GestureLoginActivity.access$13(this$0, GestureLoginActivity.access$12(this$0), "1",
                sp.getStringByKey(Constants.LOGIN_ACCOUNT_TYPE), sp.getStringByKey(Constants.LOGIN_ACCOUNT), "", false);
    }
}
