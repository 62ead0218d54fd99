/*
 * Receives the result of the ProcessTask started in onStop. A true result sets the static
 * BaseActivity.IsShowing, so the next onStart of an activity that checks it can send the user to
 * gesture login; null or false leave the flag alone.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class DealDetailListActivityProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
    static { ELibrary.getLibrary().i1("NTI2"); }

    final DealDetailListActivity activity;

    DealDetailListActivityProcessCheckListener(DealDetailListActivity activity){this.activity = activity;}
    @Override
    public void OnProcessCheckFinished(Boolean success) {
        // 应用退到了后台：回来时先手势登录
        if (success != null && success) {
            BaseActivity.IsShowing = true;
        }
    }
}
