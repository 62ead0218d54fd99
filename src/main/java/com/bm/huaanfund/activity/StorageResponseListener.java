/*
 * Routes each successful Volley reply for StorageActivity by code and z_funcCode. The checks run
 * in a fixed order: the deposit progress dialog is stopped, session-invalid replies are handled
 * and return, refused replies go to callRefused and return. Only accepted replies are cast to
 * their function's bean and passed to the matching activity method.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.DepositBean;
import com.bm.huaanfund.bean.IncomeTimeBean;
import com.bm.huaanfund.bean.TransactionsBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class StorageResponseListener implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NTk1");
    }

    /**
     * Final reference to the owning activity, which is kept alive while this listener is held.
     */
    final StorageActivity activity;

    StorageResponseListener(StorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean bean) {
        // This runs before any return, so stopProgressDialog is called for a deposit reply
        // whatever its code.
        if (Constants.HandleTag.DEPOSIT.equals(bean.z_funcCode)) {
            activity.mDialogHelper.stopProgressDialog();
        }
        // This test has to come before the general session-invalid test below, or a work-day query
        // would go to handler message 5 instead of being repeated with a new session.
        if (Constants.SESSION_INVALID.equals(bean.code)
                && Constants.HandleTag.WORK_DAY.equals(bean.z_funcCode)) {
            // 工作日查询不需要登录：换新的会话再查
            StorageActivity.callWorkDay(activity, true);
            return;
        }
        if (Constants.SESSION_INVALID.equals(bean.code)) {
            // 需要登录的功能：服务器随会话忘了登录
            StorageActivity.handlerOf(activity).sendEmptyMessage(5);
            return;
        }
        if (!Constants.SUCCESS.equals(bean.code)) {
            StorageActivity.callRefused(activity, bean);
            return;
        }
        // Each cast matches the bean of its function; an accepted reply from any other function is
        // ignored.
        if (Constants.HandleTag.TRANSACTIONS_ACCOUNT.equals(bean.z_funcCode)) {
            StorageActivity.callAccountData(activity, (TransactionsBean) bean);
        } else if (Constants.HandleTag.MONEY_BANK_CARDS.equals(bean.z_funcCode)) {
            StorageActivity.callBankCards(activity, (BankCardListBean) bean);
        } else if (Constants.HandleTag.WORK_DAY.equals(bean.z_funcCode)) {
            StorageActivity.callIncomeTime(activity, (IncomeTimeBean) bean);
        } else if (Constants.HandleTag.DEPOSIT.equals(bean.z_funcCode)) {
            StorageActivity.callDeposited(activity, (DepositBean) bean);
        }
    }
}
