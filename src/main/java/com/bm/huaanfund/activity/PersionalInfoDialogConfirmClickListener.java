package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class PersionalInfoDialogConfirmClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTMw");
    }

    /**
     * Final reference to the owning activity, set once in the constructor.
     */
    final PersionalInfoActivity activity;

    PersionalInfoDialogConfirmClickListener(PersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The profile stays as it was; the password is entered again on the next save.
        PersionalInfoActivity.mydialogOf(activity).dismiss();
        PersionalInfoActivity.setPassword(activity, "");
    }
}
