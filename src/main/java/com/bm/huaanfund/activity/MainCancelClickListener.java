/*
 * Handles the session dialog's cancel button: closes the dialog and clears the back-press flag,
 * leaving the login state as it is.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class MainCancelClickListener implements View.OnClickListener {

    final MainActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIz");
    }

    MainCancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clearing the flag makes the next back press a first press again.
        MainActivity.dialogOf(activity).dismiss();
        MainActivity.setBackPressed(activity, false);
    }
}
