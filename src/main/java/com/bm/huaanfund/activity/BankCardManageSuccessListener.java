package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import android.view.View;
import com.bm.huaanfund.adapter.BankCardManageAdapter;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.utils.Constants;
import java.util.List;
import com.edog.ELibrary;

/**
 * Volley success listener without a flag.
 */
class BankCardManageSuccessListener implements Response.Listener<BaseBean> {
   final BankCardManageActivity activity;

   static {
      ELibrary.getLibrary().i1("NTEy");
   }

    BankCardManageSuccessListener(BankCardManageActivity activity) {
		this.activity = activity;
	}

   @Override
   public void onResponse(BaseBean bean) {
      if (Constants.SESSION_INVALID.equals(bean.code)) {
         // 查询银行卡需要登录：会话失效即登录失效
         if (!BankCardManageActivity.access$2(activity)) {
            BankCardManageActivity.access$12(activity, BankCardManageActivity.access$11(activity));
         }
         return;
      }
      if (!Constants.SUCCESS.equals(bean.code)) {
         activity.showToast(bean.msg);
         return;
      }
      BankCardListBean listBean = (BankCardListBean) bean;
      BankCardManageActivity.access$4(activity, listBean);
      List list = BankCardManageActivity.access$6(activity);
      list.clear();
      if (BankCardManageActivity.access$5(activity).detail != null) {
         list.addAll(BankCardManageActivity.access$5(activity).detail);
      }
      if (BankCardManageActivity.access$10(activity) == null) {
         BankCardManageActivity.access$8(activity, new BankCardManageAdapter(activity, list));
         BankCardManageActivity.access$9(activity).setAdapter(BankCardManageActivity.access$10(activity));
      } else {
         BankCardManageActivity.access$10(activity).notifyDataSetChanged();
      }
      BankCardManageActivity.access$7(activity).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
   }
}
