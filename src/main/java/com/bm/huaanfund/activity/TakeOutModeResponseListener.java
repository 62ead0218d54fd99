package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

class TakeOutModeResponseListener implements Response.Listener<BaseBean> {

	static {
		ELibrary.getLibrary().i1("NjA1");
	}

	final TakeOutModeActivity activity;

	TakeOutModeResponseListener(TakeOutModeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Volley delivers responses on the main thread by default, so views may be updated here.
	 */
	@Override
	public void onResponse(BaseBean bean) {
	}
}
