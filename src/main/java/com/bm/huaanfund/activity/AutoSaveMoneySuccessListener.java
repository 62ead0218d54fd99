/*
 * Sorts AutoSaveMoneyActivity responses first by code, then by request url. Session expiry and
 * failure codes end the refresh state before anything else. A bank card list or plan query result
 * goes to the activity by cast. Any other successful request counts as a plan change: it shows a
 * toast and queries the plans again.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.SaveMoneyOpenListBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class AutoSaveMoneySuccessListener implements Response.Listener<BaseBean> {
    final AutoSaveMoneyActivity activity;

    static {
        // Runs once, on this class's first initialization, independent of the outer activity's
        // static block.
        ELibrary.getLibrary().i1("NDk5");
    }

    AutoSaveMoneySuccessListener(AutoSaveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean result) {
        // Read once, and used only by the branches that handle success.
        String funcCode = result.getRequestUrl();
        if (Constants.SESSION_INVALID.equals(result.code)) {
            // 都要登录：服务器随会话忘了登录
            AutoSaveMoneyActivity.callRefreshComplete(activity);
            // Message 5 goes to the activity's handler rather than being handled here, so that
            // handler decides how a lost login is shown.
            AutoSaveMoneyActivity.handlerOf(activity).sendEmptyMessage(5);
        } else if (!Constants.SUCCESS.equals(result.code)) {
            AutoSaveMoneyActivity.callRefreshComplete(activity);
            AutoSaveMoneyActivity.callShowMDialog(activity, result.getRspmessage());
        } else if (Constants.HandleTag.MONEY_BANK_CARDS.equals(funcCode)) {
            AutoSaveMoneyActivity.callBankCards(activity, (BankCardListBean) result);
        } else if (Constants.HandleTag.SAVE_MONEY_QUERY.equals(funcCode)) {
            AutoSaveMoneyActivity.callPlans(activity, (SaveMoneyOpenListBean) result);
        } else {
            // 开通、修改、暂停、恢复、删除成功：重新查计划
            activity.showToast("操作成功");
            // The new query runs through the activity, so the plan list is redrawn from the
            // server's state after each change.
            AutoSaveMoneyActivity.callSaveMoneyQuery(activity);
        }
    }
}
