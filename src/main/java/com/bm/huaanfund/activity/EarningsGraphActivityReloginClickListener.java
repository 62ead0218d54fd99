/*
 * Relogin button: it opens LoginActivity and finishes this activity, so the earnings screen is not
 * left behind the login screen in the back stack.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.edog.ELibrary;

class EarningsGraphActivityReloginClickListener implements View.OnClickListener {
    static { ELibrary.getLibrary().i1("ODI="); }

    final EarningsGraphActivity activity;

    EarningsGraphActivityReloginClickListener(EarningsGraphActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        // 重新登录
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
