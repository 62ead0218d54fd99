/*
 * Shows a short toast, using the adapter's context, saying the product will open for purchase
 * soon; it changes no state.
 */
package com.bm.huaanfund.adapter;

import android.view.View;
import android.widget.Toast;

import com.edog.ELibrary;

/**
 * Click handler that keeps the adapter it acts on.
 */
class LicaiComingSoonClickListener implements View.OnClickListener {
	final LicaiAdapter adapter;

	static {
		ELibrary.getLibrary().i1("MjI4");
	}

	LicaiComingSoonClickListener(LicaiAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(LicaiAdapter.getContext(adapter), "该产品即将开放购买，敬请期待", Toast.LENGTH_SHORT).show();
	}
}
