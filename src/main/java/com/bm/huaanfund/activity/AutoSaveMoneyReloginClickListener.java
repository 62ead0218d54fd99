/*
 * Click listener that opens LoginActivity from its AutoSaveMoneyActivity and then finishes that
 * activity, so going back from login does not return to this screen.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;
import com.edog.ELibrary;

/**
 * A view holding this listener also keeps the owning activity reachable.
 */
class AutoSaveMoneyReloginClickListener implements View.OnClickListener {
    final AutoSaveMoneyActivity activity;

    static {
        ELibrary.getLibrary().i1("MjY=");
    }

    AutoSaveMoneyReloginClickListener(AutoSaveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
