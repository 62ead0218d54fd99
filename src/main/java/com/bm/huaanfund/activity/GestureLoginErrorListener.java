/*
 * Volley error listener for GestureLoginActivity: on a failed request it clears the drawn gesture
 * line and sends message 8 to the activity's handler.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.edog.ELibrary;

class GestureLoginErrorListener implements Response.ErrorListener {
    final GestureLoginActivity activity;
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NTQx");
    }

    GestureLoginErrorListener(GestureLoginActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GestureLoginActivity.gestureContentViewOf(activity).clearDrawlineState(0L);
        // Only the message number reaches the handler; the VolleyError itself is not passed on.
        GestureLoginActivity.handlerOf(activity).sendEmptyMessage(8);
    }
}
