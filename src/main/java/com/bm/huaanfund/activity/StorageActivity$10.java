package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.edog.ELibrary;

/**
 * Error listener tied to one activity and one flag value.
 */
class StorageActivity$10 implements Response.ErrorListener {
    static {
        ELibrary.getLibrary().i1("NTkx");
    }

    final StorageActivity this$0;
    /**
     * Final, so the flag stays fixed for this listener's lifetime.
     */
    private final int val$flag;

    StorageActivity$10(StorageActivity storageActivity, int i) {
        this$0 = storageActivity;
        val$flag = i;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
