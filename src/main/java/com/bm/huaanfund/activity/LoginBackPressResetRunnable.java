package com.bm.huaanfund.activity;

import com.edog.ELibrary;

/**
 * Holds the activity strongly, so a queued instance keeps it reachable.
 */
class LoginBackPressResetRunnable implements Runnable {

    final LoginActivity activity;

    static {
        ELibrary.getLibrary().i1("MTE4");
    }

    LoginBackPressResetRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    /** Two seconds after the first back press: the next one counts as a first press again. */
    @Override
    public void run() {
        LoginActivity.setBackPressed(activity, false);
    }
}
