/*
 * Volley error listener for this screen's requests: it turns the error into a message through
 * VolleyErrorHelper and shows it in the inline error bar.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class PhoneCheckErrorListener implements Response.ErrorListener {

    final PhoneCheckActivity activity;
    private final int flag;

    static {
        ELibrary.getLibrary().i1("NTYy");
    }

    PhoneCheckErrorListener(PhoneCheckActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is retried; the user resends or taps Next again.
        PhoneCheckActivity.callShowError(activity, VolleyErrorHelper.getMessage(error, activity));
    }
}
