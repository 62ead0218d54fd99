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
class BankCardListActivity$7 implements Response.Listener<BaseBean> {
   final BankCardListActivity this$0;
   private final int val$flag;

   static {
      ELibrary.getLibrary().i1("NTA3");
   }

    BankCardListActivity$7(BankCardListActivity activity, int flag) {
		this.this$0 = activity;
		this.val$flag = flag;
	}

   @Override
   public void onResponse(BaseBean response) {
      if (!Constants.SUCCESS.equals(response.code)) {
         this$0.showToast(response.msg);
         return;
      }
      App.getInstance().setSessionBean((SessionBean) response);
      BankCardListActivity.callRequest(this$0, val$flag, false);
   }
}
