package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Success listener that keeps its activity. Every response is ignored.
 */
class AddSaveMoneyPlanActivity$9 implements Response.Listener<BaseBean> {

	final AddSaveMoneyPlanActivity activity;
	static {
		ELibrary.getLibrary().i1("NDkz");
	}

	AddSaveMoneyPlanActivity$9(final AddSaveMoneyPlanActivity activity) { this.activity = activity; }

	@Override
	public void onResponse(BaseBean bean) {
	}
}
