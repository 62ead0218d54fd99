package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;

import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class StorageActivity$3 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTgz");
    }

    final StorageActivity this$0;
    /**
     * Final, so each listener keeps the code string it was created with.
     */
    private final String val$code;

    StorageActivity$3(StorageActivity storageActivity, String str) {
        this$0 = storageActivity;
        val$code = str;
    }

    @Override
    public void onClick(View v) {
        StorageActivity.mdialogOf(this$0).dismiss();
        // 会话已失效的提示：重新登录
        if (Constants.SESSION_INVALID.equals(val$code)) {
            StorageActivity.updateIntent(this$0, new Intent(this$0, LoginActivity.class));
            this$0.startActivity(StorageActivity.intentOf(this$0));
            this$0.finish();
        }
    }
}
