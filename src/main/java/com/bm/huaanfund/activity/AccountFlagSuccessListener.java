/*
 * A Volley success listener for BaseBean responses, bound to one AccountActivity and an int flag.
 * Both fields are final, so a listener's flag never changes after construction.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class AccountFlagSuccessListener
        implements Response.Listener<BaseBean> {
    final AccountActivity activity;

    /**
     * 包含 flag 的 Listener
     */
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NDgx");
    }

    /**
     * 构造 ，需接受对应的flag
     */
    AccountFlagSuccessListener(AccountActivity a, int f) {
        this.activity = a;
        this.flag = f;
    }

    @Override
    public void onResponse(BaseBean baseBean) {
        if (!Constants.SUCCESS.equals(baseBean.code)) {
            AccountActivity.callShowInfoError(activity, baseBean.msg);
            return;
        }
        App.getInstance().setSessionBean((SessionBean) baseBean);
        AccountActivity.callRequest(activity, flag, false);
    }
}
