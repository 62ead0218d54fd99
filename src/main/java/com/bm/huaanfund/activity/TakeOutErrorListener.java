/*
 * Handles a failed network request on the take-out screen. It always stops the progress dialog
 * first. For a withdrawal it then clears the activity's transaction flag and posts message 8 to
 * the activity's handler. For any other request it shows a toast with the error text.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

/**
 * Error counterpart of the flag-carrying listener. Its flag is fixed per instance at construction.
 */
class TakeOutErrorListener implements Response.ErrorListener {
	static{ELibrary.getLibrary().i1("NjAw");}
	final TakeOutActivity takeOutActivity;
	private final int flag;

	TakeOutErrorListener(final TakeOutActivity activity, final int flag) {
		takeOutActivity = activity;
		this.flag = flag;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		takeOutActivity.mDialogHelper.stopProgressDialog();
		if (flag == TakeOutActivity.WITHDRAW) {
			// 转出是否成功未知：提示稍后重试
			TakeOutActivity.updateIsTransaction(takeOutActivity, false);
			TakeOutActivity.handlerOf(takeOutActivity).sendEmptyMessage(8);
		} else {
			takeOutActivity.showToast(VolleyErrorHelper.getMessage(error, takeOutActivity));
		}
	}
}
