/*
 * Routes each successful Volley reply for SettingActivity by its code and z_funcCode. An invalid
 * session is handled first and ends the method. Otherwise a refused code shows the server's
 * message, and an accepted one goes to the activity method for the function that answered.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.bean.UserListBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class SettingSuccessListener implements Response.Listener<BaseBean> {

	/**
	 * Holds the activity this response listener reports to, set once in the constructor.
	 */
	final SettingActivity activity;

	static {
		ELibrary.getLibrary().i1("NTg3");
	}

	SettingSuccessListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseBean object) {
		String funcCode = object.z_funcCode;
		// On an invalid session, logout still counts as done, user info goes to the handler as
		// message 5, and any other function is sent again through flagOf with true.
		if (Constants.SESSION_INVALID.equals(object.code)) {
			if (Constants.HandleTag.LOGIN_OUT.equals(funcCode)) {
				// The server has forgotten the login with the session already.
				SettingActivity.callLoggedOut(activity);
			} else if (Constants.HandleTag.USER_INFO.equals(funcCode)) {
				SettingActivity.handlerOf(activity).sendEmptyMessage(5);
			} else {
				SettingActivity.callRequest(activity, SettingActivity.flagOf(funcCode), true);
			}
			return;
		}
		// An accepted reply whose z_funcCode is none of the four tested here falls through every
		// branch and is ignored.
		if (!Constants.SUCCESS.equals(object.code)) {
			SettingActivity.callShowDialog(activity, object.msg, object.code);
		} else if (Constants.HandleTag.LOGIN.equals(funcCode)) {
			SettingActivity.callGestureOff(activity);
		} else if (Constants.HandleTag.LOGIN_OUT.equals(funcCode)) {
			SettingActivity.callLoggedOut(activity);
		} else if (Constants.HandleTag.USER_INFO.equals(funcCode)) {
			SettingActivity.callShowPhone(activity, (UserListBean) object);
		} else if (Constants.HandleTag.SESSION.equals(funcCode)) {
			SettingActivity.callShowVersion(activity, (SessionBean) object);
		}
	}
}
