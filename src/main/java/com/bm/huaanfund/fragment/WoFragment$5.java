package com.bm.huaanfund.fragment;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import android.widget.Toast;

import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.UserTotalAssetsBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

class WoFragment$5 implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NjU4");
    }

    /**
     * Unlike WoFragment$4, this listener carries no flag, so every response reaches it the same
     * way.
     */
    final WoFragment outerFragment;

    WoFragment$5(final WoFragment fragment) {
        
        outerFragment = fragment;
    }

    @Override
    public void onResponse(BaseBean bean) {
        if (Constants.HandleTag.USER_TOTAL_ASSETS.equals(bean.z_funcCode)) {
            WoFragment.access$9(outerFragment).stopProgressDialog();
        }
        if (Constants.SESSION_INVALID.equals(bean.code)) {
            // Both functions need the login, which the server forgot with the session.
            WoFragment.access$20(outerFragment, WoFragment.access$19(outerFragment));
            return;
        }
        if (!Constants.SUCCESS.equals(bean.code)) {
            Toast.makeText(WoFragment.access$12(outerFragment), bean.msg, Toast.LENGTH_SHORT).show();
            return;
        }
        if (Constants.HandleTag.USER_TOTAL_ASSETS.equals(bean.z_funcCode)) {
            UserTotalAssetsBean assets = (UserTotalAssetsBean) bean;
            WoFragment.access$18(outerFragment, assets);
            WoFragment.access$3(outerFragment).setText(assets.totalBalance);
            WoFragment.access$4(outerFragment).setText(assets.availBalance);
            // 受限资产: what the total holds beyond the usable balance.
            WoFragment.access$5(outerFragment, new BigDecimal(assets.totalBalance)
                    .subtract(new BigDecimal(assets.availBalance)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            WoFragment.access$6(outerFragment).setText(WoFragment.access$7(outerFragment));
        } else if (Constants.HandleTag.BANK_CARD_LIST.equals(bean.z_funcCode)) {
            BankCardListBean cards = (BankCardListBean) bean;
            WoFragment.access$14(outerFragment, cards);
            WoFragment.access$16(outerFragment, cards.detail != null ? cards.detail : new ArrayList());
            App.setBankCardListBean(cards);
            WoFragment.access$0(outerFragment).setText(WoFragment.access$1(outerFragment).size() + "张");
        }
    }
}
