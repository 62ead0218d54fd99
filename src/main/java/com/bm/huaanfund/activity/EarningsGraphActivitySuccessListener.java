/*
 * Handles every reply posted with successListener(). The progress dialog and refresh animation are
 * stopped first, whatever the outcome, and only replies whose z_funcCode is the earnings tag are
 * handled. On success the server timestamp is stored first, so later range changes count back from
 * the server's date; the bean is stored for series switches, and setData then redraws.
 * SESSION_INVALID posts message 5 for the relogin dialog, and other codes show the server's
 * message as a toast.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.EarningsGraphListBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class EarningsGraphActivitySuccessListener implements Response.Listener<BaseBean> {
    static { ELibrary.getLibrary().i1("NTMx"); }

    final EarningsGraphActivity activity;

    EarningsGraphActivitySuccessListener(EarningsGraphActivity activity){this.activity = activity;}

    @Override
    public void onResponse(BaseBean response) {
        if (EarningsGraphActivity.isShowOf(activity)) {
            EarningsGraphActivity.updateIsShow(activity, false);
            activity.mDialogHelper.stopProgressDialog();
        }
        EarningsGraphActivity.listViewOf(activity).onRefreshComplete();
        if (Constants.HandleTag.EARNINGS_GRAPH.equals(response.z_funcCode)) {
            if (Constants.SUCCESS.equals(response.code)) {
                // 服务端的时间定下“今天”
                EarningsGraphActivity.updateZTimestamp(activity, response.z_timestamp);
                // The cast relies on the query having been posted with an EarningsGraphListBean as
                // its reply type.
                EarningsGraphListBean bean = (EarningsGraphListBean) response;
                EarningsGraphActivity.updateEarningsGraphListBean(activity, bean);
                EarningsGraphActivity.callSetData(activity, bean.getDetail());
            } else if (Constants.SESSION_INVALID.equals(response.code)) {
                // 会话连同登录一起失效：重新登录
                EarningsGraphActivity.handlerOf(activity).sendEmptyMessage(5);
            } else {
                activity.showToast(response.msg);
            }
        }
    }
}
