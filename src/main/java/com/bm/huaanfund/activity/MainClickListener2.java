package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

/**
 * Separate click handler that uses MainActivity's package-private static accessors for dialog and
 * back-press state.
 */
class MainClickListener2 implements View.OnClickListener {

    final MainActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIz");
    }

    MainClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.dialogOf(activity).dismiss();
        MainActivity.setBackPressed(activity, false);
    }
}
