/*
 * Raises the shared BaseActivity.IsShowing flag when the process check that
 * ChooseCardActivity.onStop starts reports TRUE; false or null leave the flag unchanged.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class ChooseCardProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
	final ChooseCardActivity activity;

	static {
		ELibrary.getLibrary().i1("NTE5");
	}

	ChooseCardProcessCheckListener(ChooseCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnProcessCheckFinished(Boolean needFuther) {
		if (Boolean.TRUE.equals(needFuther)) {
			BaseActivity.IsShowing = true;
		}
	}

}
