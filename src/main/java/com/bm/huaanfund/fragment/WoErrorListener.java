/*
 * Handles a failed WoFragment request. It stops the progress dialog first, then shows
 * VolleyErrorHelper's text for the error as a short toast, but only while the fragment still gives
 * a context.
 */
package com.bm.huaanfund.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class WoErrorListener implements Response.ErrorListener {
    static {
        ELibrary.getLibrary().i1("NjU5");
    }

    final WoFragment fragment;

    /**
     * Set once in the constructor, so every error delivered to this instance is handled under the
     * same flag.
     */
    private final int flag;

    WoErrorListener(final WoFragment fragment, final int flag) {
        
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WoFragment.dialogHelperOf(fragment).stopProgressDialog();
        // With no context the toast is skipped, but the dialog has already been stopped, so a late
        // error still clears the spinner.
        if (WoFragment.contextOf(fragment) != null) {
            Toast.makeText(WoFragment.contextOf(fragment),
                    VolleyErrorHelper.getMessage(error, WoFragment.contextOf(fragment)), Toast.LENGTH_SHORT).show();
        }
    }
}
