/*
 * Response listener that routes by bean.getRequestUrl(). On session expiry it retries the terms
 * query or shows dialog 5. A failure code shows the server message. On success it passes a card
 * list or a term list to the activity by cast.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.SaveMoneyOpenListBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Success listener of the card and term queries.
 */
class AddSaveMoneyPlanQuerySuccessListener implements Response.Listener<BaseBean> {

	final AddSaveMoneyPlanActivity activity;
	static {
		ELibrary.getLibrary().i1("NDkz");
	}

	AddSaveMoneyPlanQuerySuccessListener(final AddSaveMoneyPlanActivity activity) { this.activity = activity; }

	@Override
	public void onResponse(BaseBean bean) {
		// Session expiry is checked before success, so such a response never reaches the casting
		// branches.
		if (Constants.SESSION_INVALID.equals(bean.code)) {
			if (Constants.HandleTag.SAVE_MONEY_TERMS.equals(bean.getRequestUrl())) {
				// 期限不需要登录：换新的会话再查
				AddSaveMoneyPlanActivity.callSaveMoneyTerms(activity);
			} else {
				activity.showRunningActivityDialog(5);
			}
			return;
		}
		// A successful response whose url matches neither tag is dropped with no message.
		if (!Constants.SUCCESS.equals(bean.code)) {
			activity.showToast(bean.getRspmessage());
		} else if (Constants.HandleTag.MONEY_BANK_CARDS.equals(bean.getRequestUrl())) {
			AddSaveMoneyPlanActivity.callBankCards(activity, (BankCardListBean) bean);
		} else if (Constants.HandleTag.SAVE_MONEY_TERMS.equals(bean.getRequestUrl())) {
			AddSaveMoneyPlanActivity.callTerms(activity, (SaveMoneyOpenListBean) bean);
		}
	}
}
