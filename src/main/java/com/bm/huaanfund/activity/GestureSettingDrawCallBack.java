/*
 * Bridges the gesture view's callbacks to GestureSettingActivity. Each finished drawing goes to
 * callGestureCodeInput, which runs the draw-twice-and-compare flow.
 */
package com.bm.huaanfund.activity;

import com.bm.huaanfund.views.gesturel.GestureDrawline;
import com.edog.ELibrary;

class GestureSettingDrawCallBack implements GestureDrawline.GestureCallBack {
    final GestureSettingActivity activity;

    static {
        ELibrary.getLibrary().i1("NTQ1");
    }

    GestureSettingDrawCallBack(GestureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGestureCodeInput(String inputCode) {
        GestureSettingActivity.callGestureCodeInput(activity, inputCode);
    }

    @Override
    public void checkedSuccess() {
        GestureSettingActivity.contentViewOf(activity).clearDrawlineState(0L);
    }

    @Override
    public void checkedFail() {
        // A failed check shows the message in red with a shake, then clears the drawing with 1300
        // instead of the 0 used on success.
        GestureSettingActivity.callShowAnimation(activity, "手势密码错误，请重新绘制");
        GestureSettingActivity.contentViewOf(activity).clearDrawlineState(1300L);
    }
}
