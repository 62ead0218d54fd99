/*
 * Handles each successful HTTP reply to PhoneCheckActivity's requests and routes it by code and
 * z_funcCode into the activity's static call methods. Session-invalid replies are checked first:
 * for the phone change they open the running-activity dialog, and for the others the request
 * chosen by flagOf is repeated with a new session key. Any other non-success code goes to a
 * dialog, and success is dispatched by function code, with the response cast to the bean type its
 * request was posted with.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.CheckPwdBean;
import com.bm.huaanfund.bean.MsMBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class PhoneCheckBeanListener implements Response.Listener<BaseBean> {

    final PhoneCheckActivity activity;

    static {
        ELibrary.getLibrary().i1("NTYx");
    }

    PhoneCheckBeanListener(PhoneCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseBean response) {
        // This test must come before the generic failure test, or an expired session would show as
        // an error dialog.
        if (Constants.SESSION_INVALID.equals(response.code)
                && Constants.HandleTag.MODIFY_PHONE.equals(response.z_funcCode)) {
            // The phone change needs the login the server forgot with the session.
            activity.showRunningActivityDialog(5);
        } else if (Constants.SESSION_INVALID.equals(response.code)) {
            // The code and the check need no login: repeat on a new session key.
            PhoneCheckActivity.callRequest(activity, PhoneCheckActivity.flagOf(response.z_funcCode), true);
        } else if (!Constants.SUCCESS.equals(response.code)) {
            // The dialog's OK clears the code field for any non-success code.
            PhoneCheckActivity.callShowDialog(activity, response.msg, response.code);
        } else if (Constants.HandleTag.SEND_CHECK_SMS.equals(response.z_funcCode)) {
            // The cast matches the new MsMBean that sendCheckSms posts with.
            PhoneCheckActivity.callCodeSent(activity, (MsMBean) response);
        } else if (Constants.HandleTag.CHECK_SMS.equals(response.z_funcCode)) {
            PhoneCheckActivity.callCodeChecked(activity);
        } else if (Constants.HandleTag.MODIFY_PHONE.equals(response.z_funcCode)) {
            PhoneCheckActivity.callPhoneModified(activity);
        } else if (Constants.HandleTag.CHECK_PASSWORD.equals(response.z_funcCode)) {
            // The cast matches the CheckPwdBean that checkPassword posts with.
            PhoneCheckActivity.callOpenedChecked(activity, (CheckPwdBean) response);
        }
    }
}
