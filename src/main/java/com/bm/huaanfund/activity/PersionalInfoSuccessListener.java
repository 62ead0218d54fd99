/*
 * Routes the personal-info screen's successful responses by function code. An expired session
 * retries the job-type request or sends message 5 to the handler. Any other failure code shows its
 * message and code. Success hands the user info, the job list or the save result to the activity.
 * Codes that match none of the tags are ignored.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.ReviseUserInfoBean;
import com.bm.huaanfund.bean.UserListBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * 获取用户信息
 *
 */
class PersionalInfoSuccessListener implements Response.Listener<BaseBean> {
    static {
        ELibrary.getLibrary().i1("NTU3");
    }

    /**
     * Keeps the activity it was created for; every response goes to that instance.
     */
    final PersionalInfoActivity activity;

    PersionalInfoSuccessListener(PersionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean bean) {
        if (Constants.SESSION_INVALID.equals(bean.code)) {
            if (Constants.HandleTag.JOB_TYPE.equals(bean.z_funcCode)) {
                // The jobs need no login.
                PersionalInfoActivity.callGetJobType(activity, "1", true);
            } else {
                // Any other request under an expired session goes through message 5, as
                // LoginSuccessListener does for user info.
                PersionalInfoActivity.handlerOf(activity).sendEmptyMessage(5);
            }
        } else if (!Constants.SUCCESS.equals(bean.code)) {
            // This is reached only after the session test, so SESSION_INVALID never shows in this
            // dialog.
            PersionalInfoActivity.callShowDialog(activity, bean.msg, bean.code);
        } else if (Constants.HandleTag.USER_INFO.equals(bean.z_funcCode)) {
            PersionalInfoActivity.callShowUserInfo(activity, (UserListBean) bean);
        } else if (Constants.HandleTag.JOB_TYPE.equals(bean.z_funcCode)) {
            // The job list arrives as IdTypeListBeen, the same type used for ID types.
            PersionalInfoActivity.callShowJobs(activity, (IdTypeListBeen) bean);
        } else if (Constants.HandleTag.REVISE_USER_INFO.equals(bean.z_funcCode)) {
            PersionalInfoActivity.callSaved(activity, (ReviseUserInfoBean) bean);
        }
    }
}
