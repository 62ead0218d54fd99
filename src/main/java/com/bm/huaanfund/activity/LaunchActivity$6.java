package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.edog.ELibrary;

class LaunchActivity$6 implements Response.ErrorListener {
    final LaunchActivity activity;
    /**
     * The flag is fixed at construction and shared by the runnables this listener creates.
     */
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NTUw");
    }

    LaunchActivity$6(LaunchActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
