/*
 * Reports a failed request to the user: VolleyErrorHelper turns the error into message text, and
 * the activity shows it in its one-button prompt, whose confirm button also clears the stored
 * password.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class PersionalInfoErrorListener implements Response.ErrorListener {
    static {
        ELibrary.getLibrary().i1("NTU4");
    }

    final PersionalInfoActivity activity;
    private final int flag;

    PersionalInfoErrorListener(PersionalInfoActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PersionalInfoActivity.callShowDialog(activity, VolleyErrorHelper.getMessage(error, activity), "");
    }
}
