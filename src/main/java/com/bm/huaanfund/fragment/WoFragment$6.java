package com.bm.huaanfund.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class WoFragment$6 implements Response.ErrorListener {
    static {
        ELibrary.getLibrary().i1("NjU5");
    }

    final WoFragment outerFragment;

    /**
     * Set once in the constructor, so every error delivered to this instance is handled under the
     * same flag.
     */
    private final int flag;

    WoFragment$6(final WoFragment fragment, final int i) {
        
        outerFragment = fragment;
        flag = i;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WoFragment.access$9(outerFragment).stopProgressDialog();
        if (WoFragment.access$12(outerFragment) != null) {
            Toast.makeText(WoFragment.access$12(outerFragment),
                    VolleyErrorHelper.getMessage(error, WoFragment.access$12(outerFragment)), Toast.LENGTH_SHORT).show();
        }
    }
}
