package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.edog.ELibrary;

/**
 * Error counterpart of the flag-carrying listener. Its flag is fixed per instance at construction.
 */
class TakeOutActivity$13 implements Response.ErrorListener {
	static{ELibrary.getLibrary().i1("NjAw");}
	final TakeOutActivity takeOutActivity;
	private final int flag;

	TakeOutActivity$13(final TakeOutActivity activity, final int flag) {
		takeOutActivity = activity;
		this.flag = flag;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
	}
}
