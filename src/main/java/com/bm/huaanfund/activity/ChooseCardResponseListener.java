package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * Unlike ChooseCardSuccessListener, this one takes no flag and holds only the activity.
 */
class ChooseCardResponseListener implements Response.Listener<BaseBean> {
	final ChooseCardActivity outer;

	static {
		// Runs once, when this class is first loaded.
		ELibrary.getLibrary().i1("NTIx");
	}

	ChooseCardResponseListener(ChooseCardActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onResponse(BaseBean bean) {

	}
}
