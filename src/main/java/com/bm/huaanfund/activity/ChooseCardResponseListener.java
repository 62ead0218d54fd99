/*
 * Routes the replies of the chooser's card-list and trading-account requests to the activity by
 * funcCode, after first handling the session-expired and failure codes.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.TransactionsBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Unlike ChooseCardCheckVersionSuccessListener, this one takes no flag and holds only the activity.
 */
class ChooseCardResponseListener implements Response.Listener<BaseBean> {
	final ChooseCardActivity activity;

	static {
		ELibrary.getLibrary().i1("NTIx");
	}

	ChooseCardResponseListener(ChooseCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseBean bean) {
		// Session expiry is checked before the success code, so it opens the re-login dialog
		// instead of showing a toast.
		if (Constants.SESSION_INVALID.equals(bean.code)) {
			// 银行卡需要登录：会话失效即登录失效
			ChooseCardActivity.callShowMDialog(activity);
			return;
		}
		if (!Constants.SUCCESS.equals(bean.code)) {
			activity.showToast(bean.msg);
			return;
		}
		// A success reply with any other funcCode is ignored. Each cast assumes the reply for that
		// funcCode is of that bean type.
		if (Constants.HandleTag.BANK_CARD_LIST.equals(bean.z_funcCode)) {
			ChooseCardActivity.callBankList(activity, (BankCardListBean) bean);
		} else if (Constants.HandleTag.TRANSACTIONS_MODE.equals(bean.z_funcCode)) {
			ChooseCardActivity.callTransactions(activity, (TransactionsBean) bean);
		}
	}
}
