/*
 * Handles the "later" choice of the update dialog. It dismisses the dialog, then either calls the
 * activity's exit or goes on to fetch the ID types. Which one depends on the isExit value given at
 * construction.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class LaunchUpdateLaterClickListener implements View.OnClickListener {
    final LaunchActivity activity;
    /**
     * isExit is captured when the listener is built. Every later click sees that value.
     */
    private final boolean isExit;

    static {
        ELibrary.getLibrary().i1("MTAw");
    }

    LaunchUpdateLaterClickListener(LaunchActivity activity, boolean isExit) {
        this.activity = activity;
        this.isExit = isExit;
    }

    @Override
        public void onClick(View v) {
        // The dialog is dismissed in both branches, before exiting or sending the next request.
        LaunchActivity.dialogOf(activity).dismiss();
        if (isExit) {
            LaunchActivity.callExit(activity);
        } else {
            LaunchActivity.callGetIdType(activity, false);
        }
    }
}
