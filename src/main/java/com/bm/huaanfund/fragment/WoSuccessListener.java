/*
 * Handles the answers to two WoFragment requests, total assets and the bank-card list, told apart
 * by z_funcCode. The assets answer stops the progress dialog before its result code is read. A
 * session-invalid code opens the fragment's dialog with its message. Any other non-success code
 * shows bean.msg as a toast. Either way, no field is touched. On success each answer is cast to
 * its bean, stored on the fragment and shown in its text views.
 */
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

class WoSuccessListener implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NjU4");
    }

    /**
     * Unlike WoCheckVersionSuccessListener, this listener carries no flag, so every response
     * reaches it the same way.
     */
    final WoFragment fragment;

    WoSuccessListener(final WoFragment fragment) {
        
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseBean bean) {
        // Stopped before the code checks so the spinner closes even on a failure answer; a
        // card-list answer does not stop it here.
        if (Constants.HandleTag.USER_TOTAL_ASSETS.equals(bean.z_funcCode)) {
            WoFragment.dialogHelperOf(fragment).stopProgressDialog();
        }
        if (Constants.SESSION_INVALID.equals(bean.code)) {
            // Both functions need the login, which the server forgot with the session.
            WoFragment.callShowMyDialog(fragment, WoFragment.messageOf(fragment));
            return;
        }
        if (!Constants.SUCCESS.equals(bean.code)) {
            Toast.makeText(WoFragment.contextOf(fragment), bean.msg, Toast.LENGTH_SHORT).show();
            return;
        }
        if (Constants.HandleTag.USER_TOTAL_ASSETS.equals(bean.z_funcCode)) {
            // The cast relies on the server's function code matching the bean type that was
            // parsed.
            UserTotalAssetsBean assets = (UserTotalAssetsBean) bean;
            WoFragment.setUserTotalAssetsBean(fragment, assets);
            WoFragment.totalAssetsOf(fragment).setText(assets.totalBalance);
            WoFragment.usableAssetsOf(fragment).setText(assets.availBalance);
            // 受限资产: what the total holds beyond the usable balance.
            WoFragment.setUnUsable(fragment, new BigDecimal(assets.totalBalance)
                    .subtract(new BigDecimal(assets.availBalance)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            // The restricted figure is total minus usable, rounded half up to two places:
            // "1000.50" − "800.255" = 200.245 → "200.25". A non-numeric balance makes new
            // BigDecimal throw NumberFormatException after both balances are already shown.
            WoFragment.unUsableAssetsOf(fragment).setText(WoFragment.unUsableOf(fragment));
        } else if (Constants.HandleTag.BANK_CARD_LIST.equals(bean.z_funcCode)) {
            BankCardListBean cards = (BankCardListBean) bean;
            WoFragment.setBankCardListBean(fragment, cards);
            // A missing detail list becomes an empty one, so the count below reads "0张" instead of
            // failing on null.
            WoFragment.setBankList(fragment, cards.detail != null ? cards.detail : new ArrayList());
            // Also stored app-wide, so screens outside this fragment can read the same card list.
            App.setBankCardListBean(cards);
            WoFragment.cardNumOf(fragment).setText(WoFragment.bankListOf(fragment).size() + "张");
        }
    }
}
