/*
 * Spinner adapter whose items are plain strings; it adds nothing beyond AbstractSpinerAdapter.
 */
package com.bm.huaanfund.adapter;

import android.content.Context;

public class NormalSpinerAdapter extends AbstractSpinerAdapter<String> {

    public NormalSpinerAdapter(Context context) {
        super(context);
    }
}
