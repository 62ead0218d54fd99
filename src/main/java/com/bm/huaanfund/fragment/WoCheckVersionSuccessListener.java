/*
 * Handles a successful session answer for WoFragment. It stores the response as the app's session,
 * then repeats one request with false: the bank-card list when flag equals
 * WoFragment.bankListFlag(), the total assets for any other flag.
 */
package com.bm.huaanfund.fragment;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.edog.ELibrary;

class WoCheckVersionSuccessListener implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NjU3");
    }

    final WoFragment fragment;

    /**
     * Chosen by the caller at construction and fixed afterwards. A different flag value needs a
     * new listener instance.
     */
    private final int flag;

    WoCheckVersionSuccessListener(final WoFragment fragment, final int flag) {
        
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void onResponse(BaseBean response) {
        // The cast assumes the answer is a SessionBean; any other BaseBean throws
        // ClassCastException before either request is repeated.
        App.getInstance().setSessionBean((SessionBean) response);
        if (flag == WoFragment.bankListFlag()) {
            WoFragment.callQuestBankList(fragment, false);
        } else {
            WoFragment.callUserTotalAssets(fragment, false);
        }
    }
}
