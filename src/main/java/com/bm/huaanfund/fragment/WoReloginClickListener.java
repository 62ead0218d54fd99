/*
 * Re-login button of the dialog opened by WoFragment.showMyDialog. It closes the dialog, clears
 * the static LoginBean.loginAccount, and opens LoginActivity from the fragment's context.
 */
package com.bm.huaanfund.fragment;

import android.view.View;

import android.content.Intent;

import com.bm.huaanfund.bean.LoginBean;
import com.edog.ELibrary;

class WoReloginClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MjY4");
    }

    final WoFragment fragment;

    WoReloginClickListener(final WoFragment fragment) {
        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 重新登录: the login the server forgot is forgotten here too.
        WoFragment.mydialogOf(fragment).dismiss();
        // Clearing the account also keeps WoFragment.init from posting requests until a new login
        // sets it again.
        LoginBean.loginAccount = null;
        Intent intent = new Intent();
        intent.setClassName(WoFragment.contextOf(fragment), "com.bm.huaanfund.activity.LoginActivity");
        WoFragment.contextOf(fragment).startActivity(intent);
    }
}
