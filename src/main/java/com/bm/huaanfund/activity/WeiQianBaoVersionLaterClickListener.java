/*
 * Later button of the update prompt. It dismisses the dialog reached through dialogOf and starts
 * no download, so the prompt can be opened again.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class WeiQianBaoVersionLaterClickListener implements View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MjE4");
	}

	final WeiQianBaoVersionActivity activity;

	WeiQianBaoVersionLaterClickListener(WeiQianBaoVersionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 以后再说
		WeiQianBaoVersionActivity.dialogOf(activity).dismiss();
	}
}
