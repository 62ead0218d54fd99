/*
 * Volley error callback for record queries. It closes the progress dialog if one is open and ends
 * the pull-to-refresh animation. For the record query it moves pageIndex back by one when it is
 * above 1, then shows the VolleyErrorHelper message as a toast.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class DealDetailListActivityErrorListener implements Response.ErrorListener {
    static { ELibrary.getLibrary().i1("NTI0"); }

    final DealDetailListActivity activity;

    private final int flag;

    DealDetailListActivityErrorListener(DealDetailListActivity activity, int flag){
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (DealDetailListActivity.isShowOf(activity)) {
            DealDetailListActivity.updateIsShow(activity, false);
            activity.mDialogHelper.stopProgressDialog();
        }
        DealDetailListActivity.listViewOf(activity).onRefreshComplete();
        // Example: loading page 3 fails, pageIndex becomes 2, and the next pull-up asks for page 3
        // again; page 1 is never lowered.
        if (flag == DealDetailListActivity.TRANSACTION_RECORD && DealDetailListActivity.pageIndexOf(activity) > 1) {
            DealDetailListActivity.updatePageIndex(activity, DealDetailListActivity.pageIndexOf(activity) - 1);
        }
        activity.showToast(VolleyErrorHelper.getMessage(error, activity));
    }
}
