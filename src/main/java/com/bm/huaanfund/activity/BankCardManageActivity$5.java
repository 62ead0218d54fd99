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
class BankCardManageActivity$5 implements Response.Listener<BaseBean> {
   final BankCardManageActivity this$0;
   private final int val$flag;

   static {
      ELibrary.getLibrary().i1("NTEx");
   }

    BankCardManageActivity$5(BankCardManageActivity activity, int flag) {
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
      BankCardManageActivity.access$1(this$0, false);
   }
}
