/*
 * Handles the cancel button of the forget-gesture dialog: when clicked it dismisses whatever
 * dialog mdialog holds, and the gesture screen stays open for another drawing.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class GestureLoginForgetCancelClickListener implements View.OnClickListener {
    final GestureLoginActivity activity;

    static {
        ELibrary.getLibrary().i1("OTA=");
    }

    GestureLoginForgetCancelClickListener(GestureLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GestureLoginActivity.mdialogOf(activity).dismiss();
    }
}
