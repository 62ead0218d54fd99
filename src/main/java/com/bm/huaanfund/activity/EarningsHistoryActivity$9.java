package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.EarningsHistoryListBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Volley success callback with no flag, so it cannot tell calls apart by flag.
 */
class EarningsHistoryActivity$9 implements Response.Listener<BaseBean> {
    final EarningsHistoryActivity this$0;

    static {
        ELibrary.getLibrary().i1("NTM3");
    }

    EarningsHistoryActivity$9(EarningsHistoryActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onResponse(BaseBean bean) {
        if (EarningsHistoryActivity.access$10(this$0)) {
            EarningsHistoryActivity.access$5(this$0, false);
            this$0.mDialogHelper.stopProgressDialog();
        }
        EarningsHistoryActivity.access$11(this$0).onRefreshComplete();
        if (Constants.HandleTag.EARNINGS_HISTORY.equals(bean.z_funcCode)) {
            if (Constants.SUCCESS.equals(bean.code)) {
                EarningsHistoryActivity.access$23(this$0, (EarningsHistoryListBean) bean);
            } else if (Constants.SESSION_INVALID.equals(bean.code)) {
                // 会话连同登录一起失效：重新登录
                EarningsHistoryActivity.access$21(this$0).sendEmptyMessage(5);
            } else {
                if (EarningsHistoryActivity.access$7(this$0) > 1) {
                    EarningsHistoryActivity.access$0(this$0, EarningsHistoryActivity.access$7(this$0) - 1);
                }
                EarningsHistoryActivity.access$22(this$0, bean.msg, bean.code);
            }
        }
    }
}
