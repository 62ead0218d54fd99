package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.bean.UserListBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class SettingActivity$14 implements Response.Listener<BaseBean> {

	/**
	 * Holds the activity this response listener reports to, set once in the constructor.
	 */
	final SettingActivity this$0;

	static {
		ELibrary.getLibrary().i1("NTg3");
	}

	SettingActivity$14(SettingActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onResponse(BaseBean object) {
		String funcCode = object.z_funcCode;
		if (Constants.SESSION_INVALID.equals(object.code)) {
			if (Constants.HandleTag.LOGIN_OUT.equals(funcCode)) {
				// The server has forgotten the login with the session already.
				SettingActivity.callLoggedOut(this$0);
			} else if (Constants.HandleTag.USER_INFO.equals(funcCode)) {
				SettingActivity.access$25(this$0).sendEmptyMessage(5);
			} else {
				SettingActivity.callRequest(this$0, SettingActivity.flagOf(funcCode), true);
			}
			return;
		}
		if (!Constants.SUCCESS.equals(object.code)) {
			SettingActivity.access$26(this$0, object.msg, object.code);
		} else if (Constants.HandleTag.LOGIN.equals(funcCode)) {
			SettingActivity.callGestureOff(this$0);
		} else if (Constants.HandleTag.LOGIN_OUT.equals(funcCode)) {
			SettingActivity.callLoggedOut(this$0);
		} else if (Constants.HandleTag.USER_INFO.equals(funcCode)) {
			SettingActivity.callShowPhone(this$0, (UserListBean) object);
		} else if (Constants.HandleTag.SESSION.equals(funcCode)) {
			SettingActivity.callShowVersion(this$0, (SessionBean) object);
		}
	}
}
