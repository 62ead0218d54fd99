/*
 * Forwards a tapped row's position to ChooseCardActivity.callChoose, which returns a usable card
 * to the caller and shows a toast for an unusable one.
 */
package com.bm.huaanfund.activity;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

class ChooseCardItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseCardActivity activity;

	static {
		ELibrary.getLibrary().i1("NjI=");
	}

	ChooseCardItemClickListener(ChooseCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ChooseCardActivity.callChoose(activity, position);
	}

}
