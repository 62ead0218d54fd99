/*
 * Reacts to any failed gesture-setting or session-key request by posting 8 to the activity's
 * mHandler, which shows the server-down dialog with cancel and retry. The error details are not
 * inspected.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.edog.ELibrary;

class GestureSettingErrorListener implements Response.ErrorListener {
    final GestureSettingActivity activity;
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NTQz");
    }

    GestureSettingErrorListener(GestureSettingActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GestureSettingActivity.handlerOf(activity).sendEmptyMessage(8);
    }
}
