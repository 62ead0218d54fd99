/*
 * Handles the ID-type list response during launch. An expired session requests the list again.
 * Success stores the list app-wide and schedules the redirect one second later. Any other code
 * shows the server's message in the error dialog.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Response listener holding the activity. The activity stays reachable while Volley keeps this
 * listener.
 */
class LaunchIdTypeSuccessListener implements Response.Listener<BaseBean> {
    final LaunchActivity activity;

    static {
        ELibrary.getLibrary().i1("NTQ5");
    }

    LaunchIdTypeSuccessListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onResponse(BaseBean response) {
        if (Constants.SESSION_INVALID.equals(response.code)) {
            // The retry passes true here, as the retry button does. The version-check and
            // update-later paths pass false.
            LaunchActivity.callGetIdType(activity, true);
        } else if (Constants.SUCCESS.equals(response.code)) {
            // The list is stored before the redirect is scheduled, so the next screen can read it
            // from App.
            App.getInstance().setIdTypeListBeen((IdTypeListBeen) response);
            // The 1000 ms delay keeps the launch screen up for one second. The queued runnable
            // keeps this listener, and so the activity, reachable until it runs.
            LaunchActivity.handlerOf(activity).postDelayed(new LaunchRedirectRunnable(this), 1000);
        } else {
            LaunchActivity.callShowErrorDialog(activity, response.msg);
        }
    }
}
