/*
 * Handles the gesture login reply and ignores replies tagged with any other function code. On
 * success it keeps the login bean on the activity and copies the stored account, account type and
 * customer name into static fields. It opens the main screen only when the activity was started at
 * launch, then closes. An invalid session logs in again with the same pattern, and any other code
 * shows the message and clears the pad.
 */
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
class GestureLoginSuccessListener implements Response.Listener<BaseBean> {
    final GestureLoginActivity activity;

    static {
        ELibrary.getLibrary().i1("NTQw");
    }

    GestureLoginSuccessListener(GestureLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean bean) {
        if (!Constants.HandleTag.GESTURE_LOGIN.equals(bean.z_funcCode)) {
            return;
        }
        SharedPreferencesUtil sp = GestureLoginActivity.preferencesOf(activity);
        if (Constants.SUCCESS.equals(bean.code)) {
            // A successful gesture-login reply must be a LoginBean, or this cast throws.
            activity.loginBean = (LoginBean) bean;
            // These fields are static, so every screen that reads them sees this account from now
            // on.
            LoginBean.loginAccount = sp.getStringByKey(Constants.LOGIN_ACCOUNT);
            LoginBean.loginAccountType = sp.getStringByKey(Constants.LOGIN_ACCOUNT_TYPE);
            UserBean.name = activity.loginBean.customerName;
            // 启动时进入主页；从后台回来时回到原来的页面
            if ("isLaunch".equals(GestureLoginActivity.isLaunchOf(activity))) {
                GestureLoginActivity.storeIntent(activity, new Intent(activity, MainActivity.class));
                activity.startActivity(GestureLoginActivity.intentOf(activity));
            }
            // The activity finishes whether or not the main screen was started.
            activity.finish();
        } else if (Constants.SESSION_INVALID.equals(bean.code)) {
            // 手势登录不需要先登录：换一个会话再登录
            GestureLoginActivity.callGestureLogin(activity, GestureLoginActivity.customerPasswordOf(activity), "1",
                    sp.getStringByKey(Constants.LOGIN_ACCOUNT_TYPE), sp.getStringByKey(Constants.LOGIN_ACCOUNT), "", true);
        } else {
            GestureLoginActivity.callShowAnimation(activity, bean.msg);
            GestureLoginActivity.gestureContentViewOf(activity).clearDrawlineState(1300L);
        }
    }
}
