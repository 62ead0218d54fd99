/*
 * Handles the session dialog's relogin button: closes the dialog, clears the back-press flag and
 * the static login account, then opens LoginActivity.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.bean.LoginBean;
import com.edog.ELibrary;

class MainReloginClickListener implements View.OnClickListener {

    final MainActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIy");
    }

    MainReloginClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 重新登录: the login the server forgot is forgotten here too.
        MainActivity.dialogOf(activity).dismiss();
        MainActivity.setBackPressed(activity, false);
        // With loginAccount null, the 我 tab asks for a login again and MainActivity.onResume
        // switches from it to the home tab.
        LoginBean.loginAccount = null;
        MainActivity.callStartByName(activity, "com.bm.huaanfund.activity.LoginActivity");
    }
}
