package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * As a separate class, it reaches LoginActivity's private state only through its static accessors.
 */
class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    static {
        ELibrary.getLibrary().i1("MTE2");
    }

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
