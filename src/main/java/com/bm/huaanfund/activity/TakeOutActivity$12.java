package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.edog.ELibrary;

	/**
	 * Holds the activity it was created for. Unlike the other response listener, it takes no flag.
	 */
	class TakeOutActivity$12 implements Response.Listener<BaseBean> {
		static{ELibrary.getLibrary().i1("NTk5");}
		final TakeOutActivity takeOutActivity;

		TakeOutActivity$12(final TakeOutActivity activity) {
			takeOutActivity = activity;
		}

		@Override
		public void onResponse(final BaseBean baseBean) {
		}
	}
