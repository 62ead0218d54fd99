/*
 * Click listener bound to one DealDetailActivity; a click finishes that activity and changes no
 * other state.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class DealDetailPwdCancelClickListener implements View.OnClickListener {
	final DealDetailActivity activity;

	static {
		ELibrary.getLibrary().i1("Njk=");
	}

	DealDetailPwdCancelClickListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 不输交易密码：离开明细
		activity.finish();
	}
}
