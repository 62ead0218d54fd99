package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.edog.ELibrary;

/**
 * Volley error callback. The flag is fixed at construction and never changes for this listener.
 */
class EarningsHistoryActivity$10 implements Response.ErrorListener {
    final EarningsHistoryActivity this$0;
    private final int val$flag;

    static {
        // Runs once, on first use of this class.
        ELibrary.getLibrary().i1("NTMz");
    }

    EarningsHistoryActivity$10(EarningsHistoryActivity activity, int flag) {
        this.this$0 = activity;
        this.val$flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
