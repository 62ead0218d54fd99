/*
 * Logs out locally and opens the login screen. The login account is cleared, LoginActivity is
 * started by class name, and this screen finishes so it does not stay beneath the login screen.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;
import com.bm.huaanfund.bean.LoginBean;
import com.edog.ELibrary;

class PersionalInfoReloginClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTI5");
    }

    /**
     * Each click acts on the activity passed in at construction.
     */
    final PersionalInfoActivity activity;

    PersionalInfoReloginClickListener(PersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginBean.setLoginAccount(null);
        Intent intent = new Intent();
        // The class is named by a string, so a renamed LoginActivity would surface only as
        // ActivityNotFoundException when this button is clicked.
        intent.setClassName(PersionalInfoActivity.contextOf(activity), "com.bm.huaanfund.activity.LoginActivity");
        activity.startActivity(intent);
        activity.finish();
    }
}
