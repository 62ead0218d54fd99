/*
 * Handles the start-up session reply and picks the next step. A non-success code shows an error
 * dialog. Otherwise the session is stored and the steps are checked in order: maintenance shows
 * dialog 2, and a non-empty update link offers an update. Only when neither applies is the next
 * start-up task posted to the handler.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import android.text.TextUtils;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Response listener holding the activity. The activity stays reachable while Volley keeps this
 * listener.
 */
class LaunchCheckVersionSuccessListener implements Response.Listener<BaseBean> {
    final LaunchActivity activity;

    static {
        ELibrary.getLibrary().i1("NTQ4");
    }

    LaunchCheckVersionSuccessListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onResponse(BaseBean response) {
        // The cast comes before the code check, so even a failure reply must be a SessionBean.
        SessionBean bean = (SessionBean) response;
        if (!Constants.SUCCESS.equals(bean.code)) {
            LaunchActivity.callShowErrorDialog(activity, bean.msg);
            return;
        }
        App.getInstance().setSessionBean(bean);
        if (Constants.RUN_MAINTENANCE.equals(bean.runFlag)) {
            activity.showRunningActivityDialog(2);
        } else if (!TextUtils.isEmpty(bean.updateUrl)) {
            // The update is forced only when runFlag equals the force-update constant; any other
            // flag makes it optional.
            LaunchActivity.callShowUpdate(activity, bean.updateUrl, bean.msg,
                    Constants.RUN_FORCE_UPDATE.equals(bean.runFlag));
        } else {
            // Posting runs the task on a later pass of the handler's loop rather than inside this
            // callback. The runnable gets this listener, not the activity.
            LaunchActivity.handlerOf(activity).post(new LaunchGetIdTypeRunnable(this));
        }
    }
}
