package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Carries no flag, so only the activity is captured at construction.
 */
class BankAddCardActivity$9 implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NTA1");
    }

    final BankAddCardActivity activity;

    BankAddCardActivity$9(BankAddCardActivity bankaddcardactivity) {
        activity = bankaddcardactivity;
    }

    @Override
    public void onResponse(BaseBean basebean) {


    }
}
