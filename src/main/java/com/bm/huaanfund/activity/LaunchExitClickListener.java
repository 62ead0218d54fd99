/*
 * Exit button of the launch error and maintenance dialogs. It dismisses rdialog, then stops any
 * running download and closes the app through callExit.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class LaunchExitClickListener implements View.OnClickListener {
    final LaunchActivity activity;

    static {
        ELibrary.getLibrary().i1("MTA4");
    }

    LaunchExitClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onClick(View v) {
        LaunchActivity.errorDialogOf(activity).dismiss();
        LaunchActivity.callExit(activity);
    }
}
