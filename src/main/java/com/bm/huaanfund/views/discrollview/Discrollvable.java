package com.bm.huaanfund.views.discrollview;

/**
 * Views driven by a float ratio, with onResetDiscrollve as their reset hook.
 */
public abstract interface Discrollvable {
    public abstract void onResetDiscrollve();

    public abstract void onDiscrollve(float ratio);
}
