package com.bm.huaanfund.activity;

import com.edog.ELibrary;

/**
 * Process-check listener that keeps its activity. The result is ignored.
 */
class AddSaveMoneyPlanActivity$7 implements BaseActivity.IProcessCheckFinishedListener {

	final AddSaveMoneyPlanActivity activity;
	static {
		ELibrary.getLibrary().i1("NDkx");
	}

	AddSaveMoneyPlanActivity$7(final AddSaveMoneyPlanActivity activity) { this.activity = activity; }

	@Override
	public void OnProcessCheckFinished(final Boolean result) {
	}
}
