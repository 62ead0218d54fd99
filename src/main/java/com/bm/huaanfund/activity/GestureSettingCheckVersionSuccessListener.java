/*
 * Handles the session reply that comes before a gesture password is saved. A non-success code only
 * shows the server message. On success the reply is stored as the app session and the
 * gesture-setting request is sent.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * On success this always resends the setting request, whatever the flag holds.
 */
class GestureSettingCheckVersionSuccessListener implements Response.Listener<BaseBean> {
    final GestureSettingActivity activity;
    /**
     * The flag is set at construction and never changes. Each listener answers for a single flag
     * value only.
     */
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NTQ3");
    }

    GestureSettingCheckVersionSuccessListener(GestureSettingActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
        if (!Constants.SUCCESS.equals(response.code)) {
            GestureSettingActivity.callShowAnimation(activity, response.msg);
            return;
        }
        // A success reply must be a SessionBean, or this cast throws.
        App.getInstance().setSessionBean((SessionBean) response);
        GestureSettingActivity.callGestureSetting(activity);
    }
}
