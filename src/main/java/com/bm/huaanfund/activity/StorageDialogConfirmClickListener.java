/*
 * Confirm button of StorageActivity's message dialog; the reply code it was built with decides
 * whether the user must log in again.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class StorageDialogConfirmClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTgz");
    }

    final StorageActivity activity;
    /**
     * Final, so each listener keeps the code string it was created with.
     */
    private final String code;

    StorageDialogConfirmClickListener(StorageActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed for every code. Only SESSION_INVALID goes further: it stores a
        // LoginActivity intent in the activity, reads it back with intentOf, starts it and
        // finishes this screen.
        StorageActivity.mdialogOf(activity).dismiss();
        // 会话已失效的提示：重新登录
        if (Constants.SESSION_INVALID.equals(code)) {
            StorageActivity.updateIntent(activity, new Intent(activity, LoginActivity.class));
            activity.startActivity(StorageActivity.intentOf(activity));
            activity.finish();
        }
    }
}
