package com.bm.huaanfund.activity;

import com.android.volley.Response;
import android.content.Intent;

import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.UserBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.edog.ELibrary;

/**
 * Volley success callback with no flag, so it cannot tell calls apart by flag.
 */
class GestureLoginActivity$8 implements Response.Listener<BaseBean> {
    final GestureLoginActivity this$0;

    static {
        ELibrary.getLibrary().i1("NTQw");
    }

    GestureLoginActivity$8(GestureLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onResponse(BaseBean bean) {
        if (!Constants.HandleTag.GESTURE_LOGIN.equals(bean.z_funcCode)) {
            return;
        }
        SharedPreferencesUtil sp = GestureLoginActivity.access$1(this$0);
        if (Constants.SUCCESS.equals(bean.code)) {
            this$0.loginBean = (LoginBean) bean;
            LoginBean.loginAccount = sp.getStringByKey(Constants.LOGIN_ACCOUNT);
            LoginBean.loginAccountType = sp.getStringByKey(Constants.LOGIN_ACCOUNT_TYPE);
            UserBean.name = this$0.loginBean.customerName;
            // 启动时进入主页；从后台回来时回到原来的页面
            if ("isLaunch".equals(GestureLoginActivity.access$0(this$0))) {
                GestureLoginActivity.access$9(this$0, new Intent(this$0, MainActivity.class));
                this$0.startActivity(GestureLoginActivity.access$10(this$0));
            }
            this$0.finish();
        } else if (Constants.SESSION_INVALID.equals(bean.code)) {
            // 手势登录不需要先登录：换一个会话再登录
            GestureLoginActivity.access$13(this$0, GestureLoginActivity.access$12(this$0), "1",
                    sp.getStringByKey(Constants.LOGIN_ACCOUNT_TYPE), sp.getStringByKey(Constants.LOGIN_ACCOUNT), "", true);
        } else {
            GestureLoginActivity.access$3(this$0, bean.msg);
            GestureLoginActivity.access$5(this$0).clearDrawlineState(1300L);
        }
    }
}
