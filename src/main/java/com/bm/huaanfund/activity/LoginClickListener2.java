package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Separate click handler that uses LoginActivity's package-private static accessors for private
 * state.
 */
class LoginClickListener2 implements View.OnClickListener {

    final LoginActivity activity;

    static {
        ELibrary.getLibrary().i1("MTE3");
    }

    LoginClickListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
