package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class GestureSettingActivity$8 implements BaseActivity.IProcessCheckFinishedListener {
    final GestureSettingActivity activity;

    static {
        ELibrary.getLibrary().i1("NTQ2");
    }

    GestureSettingActivity$8(GestureSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * isFinished is a boxed Boolean, so it may be null as well as true or false.
     */
    @Override
    public void OnProcessCheckFinished(Boolean isFinished) {
    }
}
