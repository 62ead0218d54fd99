/*
 * Volley error callback for the earnings query. It closes the progress dialog if one is open, ends
 * the refresh animation and shows the VolleyErrorHelper message as a toast. No page rollback is
 * needed, because each range is requested as page 1.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class EarningsGraphActivityErrorListener implements Response.ErrorListener {
    static { ELibrary.getLibrary().i1("NTMy"); }

    final EarningsGraphActivity activity;

    private final int flag;

    EarningsGraphActivityErrorListener(EarningsGraphActivity activity, int flag){
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (EarningsGraphActivity.isShowOf(activity)) {
            EarningsGraphActivity.updateIsShow(activity, false);
            activity.mDialogHelper.stopProgressDialog();
        }
        EarningsGraphActivity.listViewOf(activity).onRefreshComplete();
        activity.showToast(VolleyErrorHelper.getMessage(error, activity));
    }
}
