package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.edog.ELibrary;

/**
 * Volley error callback. The flag is fixed at construction and never changes for this listener
 * instance.
 */
class GestureLoginActivity$9 implements Response.ErrorListener {
    final GestureLoginActivity this$0;
    private final int val$flag;

    static {
        ELibrary.getLibrary().i1("NTQx");
    }

    GestureLoginActivity$9(GestureLoginActivity activity, int flag) {
        this.this$0 = activity;
        this.val$flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GestureLoginActivity.access$5(this$0).clearDrawlineState(0L);
        GestureLoginActivity.access$14(this$0).sendEmptyMessage(8);
    }
}
