package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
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
        if (EarningsHistoryActivity.access$10(this$0)) {
            EarningsHistoryActivity.access$5(this$0, false);
            this$0.mDialogHelper.stopProgressDialog();
        }
        EarningsHistoryActivity.access$11(this$0).onRefreshComplete();
        if (val$flag == EarningsHistoryActivity.EARNINGS_HISTORY && EarningsHistoryActivity.access$7(this$0) > 1) {
            EarningsHistoryActivity.access$0(this$0, EarningsHistoryActivity.access$7(this$0) - 1);
        }
        this$0.showToast(VolleyErrorHelper.getMessage(error, this$0));
    }
}
