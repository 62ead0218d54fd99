/*
 * Handles the gesture-setting reply and acts only on replies tagged for gesture setting. Success
 * keeps the reply on the activity and calls callGestureSaved. An invalid session shows the
 * running-activity dialog with 5. Any other code shows the server message and the dialog again.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.GestureBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Volley success listener tied to one activity. That activity stays reachable while Volley keeps
 * this listener.
 */
class GestureSettingSuccessListener implements Response.Listener<BaseBean> {
    final GestureSettingActivity activity;

    static {
        ELibrary.getLibrary().i1("NTQy");
    }

    GestureSettingSuccessListener(GestureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean response) {
        if (!Constants.HandleTag.GESTURE_SETTING.equals(response.z_funcCode)) {
            return;
        }
        if (Constants.SUCCESS.equals(response.code)) {
            // The reply is set before callGestureSaved runs, so the activity already holds it. A
            // success reply must be a GestureBean.
            activity.gestureBean = (GestureBean) response;
            GestureSettingActivity.callGestureSaved(activity);
        } else if (Constants.SESSION_INVALID.equals(response.code)) {
            // 服务器已忘记这次登录
            activity.showRunningActivityDialog(5);
        } else {
            // 如登录密码错误：显示原因，重新输入登录密码
            GestureSettingActivity.callShowAnimation(activity, response.msg);
            GestureSettingActivity.callShowDialog(activity);
        }
    }
}
