/*
 * A Volley success listener for BaseBean responses, tied at construction to one AccountActivity
 * through a final field.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BankCardBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.CheckPwdBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.MsMBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class AccountSuccessListener
        implements Response.Listener<BaseBean> {
    final AccountActivity activity;

    static {
        ELibrary.getLibrary().i1("NDgy");
    }

    AccountSuccessListener(AccountActivity a) {
        this.activity = a;
    }

    @Override
    public void onResponse(BaseBean response) {
        if (Constants.SESSION_INVALID.equals(response.code)) {
            // None of these requests needs a login: repeat it on a new session key.
            AccountActivity.callRequest(activity, AccountActivity.flagOf(response.z_funcCode), true);
            return;
        }
        if (!Constants.SUCCESS.equals(response.code)) {
            if (Constants.HandleTag.CHECK_BANK_CARD.equals(response.z_funcCode)) {
                AccountActivity.callCardRefused(activity, response.msg);
            } else {
                AccountActivity.callShowInfoError(activity, response.msg);
            }
            return;
        }
        if (Constants.HandleTag.ID_TYPE.equals(response.z_funcCode)) {
            AccountActivity.callIdTypes(activity, (IdTypeListBeen) response);
        } else if (Constants.HandleTag.CHECK_BANK_CARD.equals(response.z_funcCode)) {
            AccountActivity.callShowBank(activity, (BankCardBean) response);
        } else if (Constants.HandleTag.CHECK_PASSWORD.equals(response.z_funcCode)) {
            AccountActivity.callPasswordChecked(activity, (CheckPwdBean) response);
        } else if (Constants.HandleTag.SEND_CHECK_SMS.equals(response.z_funcCode)) {
            AccountActivity.callSmsSent(activity, (MsMBean) response);
        }
    }
}
