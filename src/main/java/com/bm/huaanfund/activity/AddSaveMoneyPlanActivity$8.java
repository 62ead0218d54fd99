package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Built by checkVersionSuccessListener. Keeps the activity and flag, and ignores the response.
 */
class AddSaveMoneyPlanActivity$8 implements Response.Listener<BaseBean> {

	final AddSaveMoneyPlanActivity activity;
	private final int flag;
	static {
		ELibrary.getLibrary().i1("NDky");
	}

	AddSaveMoneyPlanActivity$8(final AddSaveMoneyPlanActivity activity, final int flag) {
		this.activity = activity;
		this.flag = flag;

	}

	/**
	 * 请求成功
	 */
	@Override
	public void onResponse(BaseBean response) {
	}
}
