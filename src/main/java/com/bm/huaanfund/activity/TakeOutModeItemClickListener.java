/*
 * Forwards a row tap in TakeOutModeActivity's list to callChoose. position is the list index: 0
 * for real-time payout, 1 for normal payout.
 */
package com.bm.huaanfund.activity;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

class TakeOutModeItemClickListener implements AdapterView.OnItemClickListener {

	static {
		ELibrary.getLibrary().i1("MjAz");
	}

	final TakeOutModeActivity activity;
	TakeOutModeItemClickListener(TakeOutModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		TakeOutModeActivity.callChoose(activity, position);
	}
	
}
