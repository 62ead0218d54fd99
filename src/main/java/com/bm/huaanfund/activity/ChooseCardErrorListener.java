/*
 * Reports any network failure of the chooser's requests in its running-activity dialog, with
 * action 8 and the message VolleyErrorHelper builds. The report is the same whichever flag is
 * held.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class ChooseCardErrorListener implements Response.ErrorListener {
	final ChooseCardActivity activity;
	private final int flag;

	static {
		ELibrary.getLibrary().i1("NTE4");
	}

	ChooseCardErrorListener(ChooseCardActivity activity, final int flag) {
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ChooseCardActivity.callShowRunningActivityDialog(activity, 8, VolleyErrorHelper.getMessage(error, activity));
	}
}
