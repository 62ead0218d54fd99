/*
 * Routes each server reply on this screen. An expired session opens the running dialog, a reply to
 * the SMS check shows only its failures in the banner, and any other reply is treated as the
 * password-change result and shown in a dialog.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class SetPwdNextSuccessListener implements Response.Listener<BaseBean> {
	final SetPwdNextActivity activity;

	static {
		ELibrary.getLibrary().i1("NTgx");
	}

	SetPwdNextSuccessListener(SetPwdNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseBean bean) {
		// SESSION_INVALID is tested first, so it wins no matter which request produced the reply.
		if (Constants.SESSION_INVALID.equals(bean.code)) {
			// Changing a password needs the login the server forgot with the session.
			activity.showRunningActivityDialog(5);
		} else if (Constants.HandleTag.SEND_CHECK_SMS.equals(bean.z_funcCode)) {
			// A successful SMS-check reply shows nothing.
			if (!Constants.SUCCESS.equals(bean.code)) {
				SetPwdNextActivity.callShowAnimation(activity, bean.msg);
			}
		} else if (Constants.SUCCESS.equals(bean.code)) {
			SetPwdNextActivity.callShowDialog(activity, "密码修改成功", bean.code);
		} else {
			SetPwdNextActivity.callShowDialog(activity, bean.msg, bean.code);
		}
	}
}
