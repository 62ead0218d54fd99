package com.bm.huaanfund.fragment;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.edog.ELibrary;

class WoFragment$4 implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NjU3");
    }

    final WoFragment outerFragment;

    /**
     * Chosen by the caller at construction and fixed afterwards. A different flag value needs a
     * new listener instance.
     */
    private final int flag;

    WoFragment$4(final WoFragment fragment, final int i) {
        
        outerFragment = fragment;
        flag = i;
    }

    @Override
    public void onResponse(BaseBean response) {
        App.getInstance().setSessionBean((SessionBean) response);
        if (flag == WoFragment.bankListFlag()) {
            WoFragment.access$10(outerFragment, false);
        } else {
            WoFragment.access$11(outerFragment, false);
        }
    }
}
