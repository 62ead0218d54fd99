/*
 * Update-now button of the version prompt. It calls callDownload, which opens the progress dialog
 * and downloads the file on a worker thread.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class WeiQianBaoVersionUpdateNowClickListener implements View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MjE5");
	}

	final WeiQianBaoVersionActivity activity;

	WeiQianBaoVersionUpdateNowClickListener(WeiQianBaoVersionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WeiQianBaoVersionActivity.callDownload(activity);
	}
}
