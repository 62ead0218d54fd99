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
        if (EarningsHistoryActivity.access$10(activity)) {
            EarningsHistoryActivity.access$5(activity, false);
            activity.mDialogHelper.stopProgressDialog();
        }
        EarningsHistoryActivity.access$11(activity).onRefreshComplete();
        if (Constants.HandleTag.EARNINGS_HISTORY.equals(bean.z_funcCode)) {
            if (Constants.SUCCESS.equals(bean.code)) {
                EarningsHistoryActivity.access$23(activity, (EarningsHistoryListBean) bean);
            } else if (Constants.SESSION_INVALID.equals(bean.code)) {
                // 会话连同登录一起失效：重新登录
                EarningsHistoryActivity.access$21(activity).sendEmptyMessage(5);
            } else {
                if (EarningsHistoryActivity.access$7(activity) > 1) {
                    EarningsHistoryActivity.access$0(activity, EarningsHistoryActivity.access$7(activity) - 1);
                }
                EarningsHistoryActivity.access$22(activity, bean.msg, bean.code);
            }
        }
    }
}
