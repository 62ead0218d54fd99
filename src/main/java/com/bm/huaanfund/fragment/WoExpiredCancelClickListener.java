/*
 * Cancel button of the re-login dialog opened by WoFragment.showMyDialog: a click only closes that
 * dialog and leaves the login state as it is.
 */
package com.bm.huaanfund.fragment;

import android.view.View;

import com.edog.ELibrary;

class WoExpiredCancelClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MjY3");
    }

    final WoFragment fragment;

    WoExpiredCancelClickListener(final WoFragment fragment) {
        
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WoFragment.mydialogOf(fragment).dismiss();
    }
}
