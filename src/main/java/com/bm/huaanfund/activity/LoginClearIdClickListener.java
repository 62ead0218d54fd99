/*
 * Clears the ID number field, the stored ID number and the remembered-customer flag, hides the
 * clear button and puts the cursor back in the field.
 */
package com.bm.huaanfund.activity;

import android.view.View;


import com.edog.ELibrary;

class LoginClearIdClickListener implements View.OnClickListener {

    final LoginActivity activity;

    static {
        ELibrary.getLibrary().i1("MTE2");
    }

    LoginClearIdClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    /** iv_del: clears the ID number. */
    @Override
    public void onClick(View view) {
        // setText also fires TextChangeWatcher; setting IdNo and the flag here as well leaves the
        // same state either way.
        LoginActivity.editCardOf(activity).setText("");
        LoginActivity.setIdNo(activity, "");
        LoginActivity.setUserIdNo(activity, false);
        LoginActivity.ivDelOf(activity).setVisibility(View.GONE);
        LoginActivity.editCardOf(activity).requestFocus();
    }
}
