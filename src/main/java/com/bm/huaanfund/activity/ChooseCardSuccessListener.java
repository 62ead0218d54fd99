package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

/**
 * The flag is fixed at construction, so each distinct flag needs its own listener instance.
 */
class ChooseCardSuccessListener implements Response.Listener<BaseBean> {
	final ChooseCardActivity outer;
	private final int flag;

	static {
		// Runs once, when this class is first loaded.
		ELibrary.getLibrary().i1("NTIw");
	}

	ChooseCardSuccessListener(ChooseCardActivity outer, final int flag) {
		this.outer = outer;
		this.flag = flag;
	}

	@Override
	public void onResponse(BaseBean response) {

	}
}
