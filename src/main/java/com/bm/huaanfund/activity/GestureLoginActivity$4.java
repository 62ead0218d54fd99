package com.bm.huaanfund.activity;

import android.content.Intent;
import android.view.View;

import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Click listener that holds its activity for as long as the view keeps it.
 */
class GestureLoginActivity$4 implements View.OnClickListener {
    final GestureLoginActivity this$0;

    static {
        ELibrary.getLibrary().i1("OTE=");
    }

    GestureLoginActivity$4(GestureLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // 忘记了的手势不再用于登录
        GestureLoginActivity.access$1(this$0).deleteByKey(Constants.GESTURE_PASSWORD);
        Intent intent = new Intent();
        intent.setClassName(this$0, "com.bm.huaanfund.activity.LoginActivity");
        GestureLoginActivity.access$9(this$0, intent);
        this$0.startActivity(GestureLoginActivity.access$10(this$0));
        this$0.finish();
    }
}
