/*
 * Sorts a failed Volley request from the launch screen into one of three reactions and posts it to
 * the activity's handler. The three cases are no internet connection, a connection, timeout or
 * server error, and any other error. Each posted runnable keeps this listener and reaches the
 * activity through it. The reaction then runs later on the handler's thread, not inside the Volley
 * callback.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.os.Handler;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.bm.huaanfund.htttp.HttpConnectionUtil;
import com.edog.ELibrary;

class LaunchErrorListener implements Response.ErrorListener {
    final LaunchActivity activity;
    /**
     * The flag is fixed at construction and shared by the runnables this listener creates.
     */
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NTUw");
    }

    LaunchErrorListener(LaunchActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
        public void onErrorResponse(VolleyError error) {
        Handler handler = LaunchActivity.handlerOf(activity);
        // Connectivity is tested before the error type. When the device is offline, a
        // NoConnectionError or TimeoutError still gets the no-internet message, not the
        // server-down dialog.
        if (!HttpConnectionUtil.CheckInternetConn(activity)) {
            handler.post(new LaunchNoInternetRunnable(this));
        } else if (error instanceof NoConnectionError || error instanceof TimeoutError
                || error instanceof ServerError) {
            // With a live connection, these three error types are grouped together and treated as
            // the server being unreachable.
            handler.post(new LaunchServerDownRunnable(this));
        } else {
            // Every remaining VolleyError subclass, such as a parse or auth failure, falls through
            // to the general network-error message.
            handler.post(new LaunchNetworkErrorRunnable(this));
        }
        }
}
