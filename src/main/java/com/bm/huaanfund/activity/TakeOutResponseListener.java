/*
 * Routes each server reply on the take-out screen by its code. A withdrawal reply first stops the
 * progress dialog. An invalid session posts message 5 to the activity's handler, success goes to
 * callAnswer, and any other code goes to callRefused.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

	/**
	 * Holds the activity it was created for. Unlike the other response listener, it takes no flag.
	 */
	class TakeOutResponseListener implements Response.Listener<BaseBean> {
		static{ELibrary.getLibrary().i1("NTk5");}
		final TakeOutActivity takeOutActivity;

		TakeOutResponseListener(final TakeOutActivity activity) {
			takeOutActivity = activity;
		}

		@Override
		public void onResponse(final BaseBean baseBean) {
			if (Constants.HandleTag.WITHDRAW.equals(baseBean.z_funcCode)) {
				takeOutActivity.mDialogHelper.stopProgressDialog();
			}
			// The session check comes before the success check, so each reply takes exactly one of
			// the three paths.
			if (Constants.SESSION_INVALID.equals(baseBean.code)) {
				// 需要登录的功能：服务器随会话忘了登录
				TakeOutActivity.handlerOf(takeOutActivity).sendEmptyMessage(5);
			} else if (Constants.SUCCESS.equals(baseBean.code)) {
				TakeOutActivity.callAnswer(takeOutActivity, baseBean);
			} else {
				TakeOutActivity.callRefused(takeOutActivity, baseBean);
			}
		}
	}
