/*
 * Receives the result of the check started in onStop. Only a true result sets the shared IsShowing
 * flag, which the next onStart reads to open gesture login; false or null changes nothing.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class PersionalInfoProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
    static {
        ELibrary.getLibrary().i1("NTYw");
    }

    final PersionalInfoActivity activity;

    PersionalInfoProcessCheckListener(PersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnProcessCheckFinished(Boolean result) {
        if (Boolean.TRUE.equals(result)) {
            BaseActivity.IsShowing = true;
        }
    }
}
