/*
 * Handles every successful Volley response on the login screen, choosing its branch by the
 * response's function code. An invalid session re-sends the ID-type or login request, or, for user
 * info, sends message 5 to the activity's handler. Any other non-success code re-enables the login
 * button and shows the message. On success the chain runs ID types, then login, then user info.
 * loggedIn then stores the profile, account and preferences and leaves the screen.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import android.content.Intent;
import android.view.View;
import com.bm.huaanfund.App;
import com.bm.huaanfund.AppManager;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.UserBean;
import com.bm.huaanfund.bean.UserListBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.edog.ELibrary;

/**
 * Carries no flag; Volley delivers its response on the main thread by default.
 */
class LoginSuccessListener implements Response.Listener<BaseBean> {

    final LoginActivity activity;

    static {
        ELibrary.getLibrary().i1("NTU0");
    }

    LoginSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * ID types fill the drop-down; a login loads the user's info; the user's info completes the
     * login: it is remembered and the next screen opens. A refusal shows its message.
     */
    @Override
    public void onResponse(BaseBean bean) {
        // The session check comes before the success test, so an expired session is retried rather
        // than shown as an error.
        if (Constants.SESSION_INVALID.equals(bean.code)) {
            if (Constants.HandleTag.ID_TYPE.equals(bean.z_funcCode)) {
                // The retry passes true, while LoginCheckVersionSuccessListener passes false for
                // the same call after renewing the session.
                LoginActivity.callGetIdType(activity, "", true);
            } else if (Constants.HandleTag.LOGIN.equals(bean.z_funcCode)) {
                String password = LoginActivity.editPasswordOf(activity).getText().toString();
                LoginActivity.callLoginAccount(activity, password, LoginActivity.LOGIN_TYPE,
                        LoginActivity.idTypeOf(activity), LoginActivity.idNoOf(activity), password, true);
            } else {
                // The user's info needs the login the server forgot with the session.
                LoginActivity.handlerOf(activity).sendEmptyMessage(5);
            }
            // The early return keeps a retried response from also reaching the error and success
            // branches below.
            return;
        }
        if (!Constants.SUCCESS.equals(bean.code)) {
            // Re-enabling the button lets the user submit again after a refusal.
            LoginActivity.loginButtonOf(activity).setEnabled(true);
            LoginActivity.infoErrorTextOf(activity).setText(bean.msg);
            LoginActivity.infoErrorLayoutOf(activity).setVisibility(View.VISIBLE);
            return;
        }
        // A function code that matches none of the three tags is ignored.
        if (Constants.HandleTag.ID_TYPE.equals(bean.z_funcCode)) {
            App.getInstance().setIdTypeListBeen((IdTypeListBeen) bean);
            LoginActivity.callGetIdTypeData(activity);
        } else if (Constants.HandleTag.LOGIN.equals(bean.z_funcCode)) {
            LoginBean login = (LoginBean) bean;
            // The customer number comes from the login response, while the ID type and number come
            // from the activity. The user-info request therefore uses the identity that just
            // logged in.
            LoginActivity.callGetUserInfo(activity, "", login.customerNo, LoginActivity.idTypeOf(activity),
                    LoginActivity.idNoOf(activity), false);
        } else if (Constants.HandleTag.USER_INFO.equals(bean.z_funcCode)) {
            // Only the first detail entry is used; an empty list throws IndexOutOfBoundsException
            // here.
            loggedIn(((UserListBean) bean).detail.get(0));
        }
    }

    /**
     * Copies the user entry into the static UserBean fields and records the account and type in
     * LoginBean. It then persists the account, type, customer number, name, fund card and a true
     * login state, so they outlast this activity.
     */
    private void loggedIn(UserListBean.UserInfoBean info) {
        UserBean.name = info.name;
        UserBean.address = info.address;
        UserBean.email = info.email;
        UserBean.vocationCode = info.vocationCode;
        UserBean.obligateinfo = info.obligateinfo;
        UserBean.validityDate = info.validityDate;
        UserBean.fundAccountCard = info.fundAccountCard;
        UserBean.shortName = info.shortName;
        LoginBean.setLoginAccount(LoginActivity.idNoOf(activity));
        LoginBean.setLoginAccountType(LoginActivity.idTypeOf(activity));
        SharedPreferencesUtil sp = LoginActivity.preferencesOf(activity);
        sp.saveString(Constants.LOGIN_ACCOUNT, LoginActivity.idNoOf(activity));
        sp.saveString(Constants.LOGIN_ACCOUNT_TYPE, LoginActivity.idTypeOf(activity));
        sp.saveString(Constants.CUSTOMER_NO, info.customerNo);
        sp.saveString(Constants.CUSTOMER_NAME, info.name);
        sp.saveString(Constants.FUND_ACCOUNT_ELEVEN, info.fundAccountCard);
        sp.saveBoolean(Constants.LOGIN_STATE, true);
        // From the launch flow, or with no screen left behind: the logged-in home; else back.
        if (!"".equals(LoginActivity.isLaunchOf(activity))
                || AppManager.getAppManager().getStack().size() <= 1) {
            // The intent is stored in the activity and read back, so startActivity uses the one
            // just built.
            LoginActivity.storeIntent(activity, new Intent(LoginActivity.contextOf(activity), MainActivity.class));
            LoginActivity.activityOf(activity).startActivity(LoginActivity.intentOf(activity));
        }
        // The screen finishes in every case. For example, opened from another screen with an empty
        // isLaunch and a stack of 2, no intent is started and finishing returns to that screen.
        LoginActivity.activityOf(activity).finish();
    }
}
