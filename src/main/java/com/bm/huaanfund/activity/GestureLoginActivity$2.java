package com.bm.huaanfund.activity;

import com.bm.huaanfund.views.gesturel.GestureDrawline;
import com.edog.ELibrary;

/**
 * Gets gesture events as three separate callbacks: the raw input code, then success or failure of
 * the check.
 */
class GestureLoginActivity$2 implements GestureDrawline.GestureCallBack {
    final GestureLoginActivity this$0;

    static {
        ELibrary.getLibrary().i1("NTM4");
    }

    GestureLoginActivity$2(GestureLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onGestureCodeInput(String inputCode) {
        if (!GestureLoginActivity.access$2(this$0, inputCode)) {
            GestureLoginActivity.access$3(this$0, "最少连接4个点，请重新绘制");
            GestureLoginActivity.access$5(this$0).clearDrawlineState(1300L);
            return;
        }
        // 手势交给服务器验证并登录
        GestureLoginActivity.access$6(this$0, inputCode);
        GestureLoginActivity.access$7(this$0);
    }

    @Override
    public void checkedSuccess() {
        GestureLoginActivity.access$5(this$0).clearDrawlineState(0L);
    }

    @Override
    public void checkedFail() {
        GestureLoginActivity.access$3(this$0, "手势密码错误，请重新绘制");
        GestureLoginActivity.access$5(this$0).clearDrawlineState(1300L);
    }
}
