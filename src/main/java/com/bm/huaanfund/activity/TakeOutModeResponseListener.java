/*
 * Success callback of the working-day query, taking one of three paths by the bean's code.
 * SESSION_INVALID asks TakeOutModeActivity to fetch a new session key, and SUCCESS casts to
 * ArriveAccountDateBean and fills the normal row's date. Any other code shows the server's msg as
 * a toast.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.ArriveAccountDateBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class TakeOutModeResponseListener implements Response.Listener<BaseBean> {

	static {
		ELibrary.getLibrary().i1("NjA1");
	}

	final TakeOutModeActivity activity;

	TakeOutModeResponseListener(TakeOutModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseBean bean) {
		if (Constants.SESSION_INVALID.equals(bean.code)) {
			// 工作日查询不需要登录：换新的会话再查
			TakeOutModeActivity.callQueryArriveAccountDate(activity, true);
		} else if (Constants.SUCCESS.equals(bean.code)) {
			TakeOutModeActivity.callArriveDate(activity, (ArriveAccountDateBean) bean);
		} else {
			activity.showToast(bean.msg);
		}
	}
}
