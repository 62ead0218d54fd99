/*
 * Handles a successful network reply on the earnings history screen. It first stops any progress
 * dialog and ends the pull-to-refresh. After that it acts only on replies tagged as earnings
 * history. Success shows the list, an invalid session sends message 5 to the handler, and any
 * other code rolls back the page and shows the message.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.EarningsHistoryListBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Volley success callback with no flag, so it cannot tell calls apart by flag.
 */
class EarningsHistorySuccessListener implements Response.Listener<BaseBean> {
    final EarningsHistoryActivity activity;

    static {
        ELibrary.getLibrary().i1("NTM3");
    }

    EarningsHistorySuccessListener(EarningsHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean bean) {
        if (EarningsHistoryActivity.isShowOf(activity)) {
            EarningsHistoryActivity.setIsShow(activity, false);
            activity.mDialogHelper.stopProgressDialog();
        }
        EarningsHistoryActivity.listViewOf(activity).onRefreshComplete();
        // Replies with another function code still stop the spinner and the refresh but are
        // otherwise ignored.
        if (Constants.HandleTag.EARNINGS_HISTORY.equals(bean.z_funcCode)) {
            if (Constants.SUCCESS.equals(bean.code)) {
                // A success reply with this tag must be an EarningsHistoryListBean, or the cast
                // throws.
                EarningsHistoryActivity.callShowResult(activity, (EarningsHistoryListBean) bean);
            } else if (Constants.SESSION_INVALID.equals(bean.code)) {
                // 会话连同登录一起失效：重新登录
                EarningsHistoryActivity.handlerOf(activity).sendEmptyMessage(5);
            } else {
                // This is the same rollback as on a network error; e.g. page 2 goes back to 1, and
                // page 1 stays.
                if (EarningsHistoryActivity.pageIndexOf(activity) > 1) {
                    EarningsHistoryActivity.setPageIndex(activity, EarningsHistoryActivity.pageIndexOf(activity) - 1);
                }
                EarningsHistoryActivity.callShowDialog(activity, bean.msg, bean.code);
            }
        }
    }
}
