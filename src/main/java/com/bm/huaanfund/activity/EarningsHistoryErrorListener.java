/*
 * Cleans up after a failed network request on the earnings history screen. It stops the progress
 * dialog if one is showing and ends the pull-to-refresh. It steps the page index back when a
 * history page failed, then shows the error text as a toast.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

/**
 * Volley error callback. The flag is fixed at construction and never changes for this listener.
 */
class EarningsHistoryErrorListener implements Response.ErrorListener {
    final EarningsHistoryActivity activity;
    private final int flag;

    static {
        // Runs once, on first use of this class.
        ELibrary.getLibrary().i1("NTMz");
    }

    EarningsHistoryErrorListener(EarningsHistoryActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (EarningsHistoryActivity.isShowOf(activity)) {
            // The flag is cleared before the dialog is stopped, so a second callback skips the
            // stop.
            EarningsHistoryActivity.setIsShow(activity, false);
            activity.mDialogHelper.stopProgressDialog();
        }
        EarningsHistoryActivity.listViewOf(activity).onRefreshComplete();
        // Rolls back the page that failed so the index matches the last page loaded; e.g. 3
        // becomes 2, while 1 stays 1.
        if (flag == EarningsHistoryActivity.EARNINGS_HISTORY && EarningsHistoryActivity.pageIndexOf(activity) > 1) {
            EarningsHistoryActivity.setPageIndex(activity, EarningsHistoryActivity.pageIndexOf(activity) - 1);
        }
        activity.showToast(VolleyErrorHelper.getMessage(error, activity));
    }
}
