/*
 * Handles the session response for card management. A non-success code shows a toast and stops. On
 * success it stores the new SessionBean in App, then queries the bank list again with false; the
 * flag is not passed on.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

/**
 * Volley success listener; flag is fixed at construction, so each instance remembers which call
 * created it.
 */
class BankCardManageCheckVersionSuccessListener implements Response.Listener<BaseBean> {
   final BankCardManageActivity activity;
   private final int flag;

   static {
      ELibrary.getLibrary().i1("NTEx");
   }

    BankCardManageCheckVersionSuccessListener(BankCardManageActivity activity, int flag) {
		this.activity = activity;
		this.flag = flag;
	}

   @Override
   public void onResponse(BaseBean response) {
      if (!Constants.SUCCESS.equals(response.code)) {
         activity.showToast(response.msg);
         return;
      }
      // The session is set before callQuestBankList so the repeated query sees it.
      App.getInstance().setSessionBean((SessionBean) response);
      BankCardManageActivity.callQuestBankList(activity, false);
   }
}
