/*
 * Routes each successful Volley response on the add-card screen to the matching activity step,
 * chosen by z_funcCode. The checks run in a fixed order: an invalid session is handled first, then
 * any non-success code, and only then a success. A success covers four functions: card check,
 * password check, SMS send and card add. Each success branch casts the bean to the type that
 * function's response carries.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.BankCardBean;
import com.bm.huaanfund.bean.CheckPwdBean;
import com.bm.huaanfund.bean.MsMBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Carries no flag, so only the activity is captured at construction.
 */
class BankAddCardSuccessListener implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NTA1");
    }

    final BankAddCardActivity activity;

    BankAddCardSuccessListener(BankAddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean basebean) {
        String funcCode = basebean.z_funcCode;
        if (Constants.SESSION_INVALID.equals(basebean.code)) {
            if (Constants.HandleTag.CHECK_BANK_CARD.equals(funcCode)) {
                // The card check needs no login: repeat on a new session key.
                BankAddCardActivity.callRequest(activity, BankAddCardActivity.flagOf(funcCode), true);
            } else {
                // Any function other than the card check that reports an invalid session calls
                // showRunningActivityDialog(5) and stops there.
                activity.showRunningActivityDialog(5);
            }
            return;
        }
        // Error text goes to a different place per function: card-check errors above the input,
        // SMS errors below it, and all others in a dialog that also receives the code.
        if (!Constants.SUCCESS.equals(basebean.code)) {
            if (Constants.HandleTag.CHECK_BANK_CARD.equals(funcCode)) {
                BankAddCardActivity.callShowAboveError(activity, basebean.msg);
            } else if (Constants.HandleTag.SEND_CHECK_SMS.equals(funcCode)) {
                BankAddCardActivity.callShowBelowError(activity, basebean.msg);
            } else {
                BankAddCardActivity.callShowMDialog(activity, basebean.msg, basebean.code);
            }
            return;
        }
        // A successful response whose funcCode matches none of these four branches is ignored.
        if (Constants.HandleTag.CHECK_BANK_CARD.equals(funcCode)) {
            // The cast assumes a card-check response is a BankCardBean; any other bean type would
            // throw ClassCastException.
            BankAddCardActivity.callShowBank(activity, (BankCardBean) basebean);
        } else if (Constants.HandleTag.CHECK_PASSWORD.equals(funcCode)) {
            BankAddCardActivity.callPasswordChecked(activity, (CheckPwdBean) basebean);
        } else if (Constants.HandleTag.SEND_CHECK_SMS.equals(funcCode)) {
            BankAddCardActivity.callSmsSent(activity, (MsMBean) basebean);
        } else if (Constants.HandleTag.ADD_BANK_CARD.equals(funcCode)) {
            BankAddCardActivity.callShowMDialog(activity, "银行卡添加成功", basebean.code);
        }
    }
}
