/*
 * Receives events from the gesture pad on the login screen. A drawn code that fails the activity's
 * input check shows a hint and clears the pad with 1300. A valid code is stored on the activity
 * and sent to login. A passed local check clears the pad with 0, and a failed one shows an error
 * and clears it with 1300.
 */
package com.bm.huaanfund.activity;

import com.bm.huaanfund.views.gesturel.GestureDrawline;
import com.edog.ELibrary;

/**
 * Gets gesture events as three separate callbacks: the raw input code, then success or failure of
 * the check.
 */
class GestureLoginDrawCallBack implements GestureDrawline.GestureCallBack {
    final GestureLoginActivity activity;

    static {
        ELibrary.getLibrary().i1("NTM4");
    }

    GestureLoginDrawCallBack(GestureLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGestureCodeInput(String inputCode) {
        if (!GestureLoginActivity.callIsInputPassValidate(activity, inputCode)) {
            GestureLoginActivity.callShowAnimation(activity, "最少连接4个点，请重新绘制");
            GestureLoginActivity.gestureContentViewOf(activity).clearDrawlineState(1300L);
            return;
        }
        // 手势交给服务器验证并登录
        GestureLoginActivity.setCustomerPassword(activity, inputCode);
        // This runs after setCustomerPassword, so the login, the retry button and the
        // session-renewal path all read this same code through customerPasswordOf.
        GestureLoginActivity.callGestureLogin(activity);
    }

    @Override
    public void checkedSuccess() {
        GestureLoginActivity.gestureContentViewOf(activity).clearDrawlineState(0L);
    }

    @Override
    public void checkedFail() {
        GestureLoginActivity.callShowAnimation(activity, "手势密码错误，请重新绘制");
        GestureLoginActivity.gestureContentViewOf(activity).clearDrawlineState(1300L);
    }
}
