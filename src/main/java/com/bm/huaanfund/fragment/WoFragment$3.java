package com.bm.huaanfund.fragment;

import android.view.View;

import android.content.Intent;

import com.bm.huaanfund.bean.LoginBean;
import com.edog.ELibrary;

class WoFragment$3 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MjY4");
    }

    /**
     * Fixed at construction. Holding it keeps the fragment reachable for as long as this listener
     * is.
     */
    final WoFragment outerFragment;

    WoFragment$3(final WoFragment fragment) {
        
        outerFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 重新登录: the login the server forgot is forgotten here too.
        WoFragment.access$8(outerFragment).dismiss();
        LoginBean.loginAccount = null;
        Intent intent = new Intent();
        intent.setClassName(WoFragment.access$12(outerFragment), "com.bm.huaanfund.activity.LoginActivity");
        WoFragment.access$12(outerFragment).startActivity(intent);
    }
}
