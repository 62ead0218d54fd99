/*
 * Handles every reply posted with successListener(). The progress dialog and refresh animation are
 * stopped first, whatever the outcome. Only replies whose z_funcCode is the transaction-record tag
 * are handled. Success goes to showResult, and SESSION_INVALID posts message 5 to the activity's
 * handler for the relogin dialog. Any other code moves pageIndex back when above 1 and shows the
 * retry dialog with the server's message and code.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.TransactionRecordListBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class DealDetailListActivitySuccessListener implements Response.Listener<BaseBean> {
    static { ELibrary.getLibrary().i1("NTIz"); }

    final DealDetailListActivity activity;

    DealDetailListActivitySuccessListener(DealDetailListActivity activity){this.activity = activity;}

    @Override
    public void onResponse(BaseBean response) {
        if (DealDetailListActivity.isShowOf(activity)) {
            DealDetailListActivity.updateIsShow(activity, false);
            activity.mDialogHelper.stopProgressDialog();
        }
        DealDetailListActivity.listViewOf(activity).onRefreshComplete();
        if (Constants.HandleTag.TRANSACTION_RECORD.equals(response.z_funcCode)) {
            if (Constants.SUCCESS.equals(response.code)) {
                // The cast relies on the query having been posted with a TransactionRecordListBean
                // as its reply type.
                DealDetailListActivity.callShowResult(activity, (TransactionRecordListBean) response);
            } else if (Constants.SESSION_INVALID.equals(response.code)) {
                // 会话连同登录一起失效：重新登录
                DealDetailListActivity.handlerOf(activity).sendEmptyMessage(5);
            } else {
                // 没取到的页不算数
                if (DealDetailListActivity.pageIndexOf(activity) > 1) {
                    // Example: a rejected page 4 resets pageIndex to 3, so the next pull-up asks
                    // for page 4 again.
                    DealDetailListActivity.updatePageIndex(activity, DealDetailListActivity.pageIndexOf(activity) - 1);
                }
                DealDetailListActivity.callShowDialg(activity, response.msg, response.code);
            }
        }
    }
}
