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
 * Volley success listener without a flag; the whole response handling was native in the first commit.
 */
class BankCardManageActivity$6 implements Response.Listener<BaseBean> {
   final BankCardManageActivity this$0;

   static {
      ELibrary.getLibrary().i1("NTEy");
   }

    BankCardManageActivity$6(BankCardManageActivity activity) {
		this.this$0 = activity;
	}

   @Override
   public void onResponse(BaseBean bean) {
      if (Constants.SESSION_INVALID.equals(bean.code)) {
         // 查询银行卡需要登录：会话失效即登录失效
         if (!BankCardManageActivity.access$2(this$0)) {
            BankCardManageActivity.access$12(this$0, BankCardManageActivity.access$11(this$0));
         }
         return;
      }
      if (!Constants.SUCCESS.equals(bean.code)) {
         this$0.showToast(bean.msg);
         return;
      }
      BankCardListBean listBean = (BankCardListBean) bean;
      BankCardManageActivity.access$4(this$0, listBean);
      List list = BankCardManageActivity.access$6(this$0);
      list.clear();
      if (BankCardManageActivity.access$5(this$0).detail != null) {
         list.addAll(BankCardManageActivity.access$5(this$0).detail);
      }
      if (BankCardManageActivity.access$10(this$0) == null) {
         BankCardManageActivity.access$8(this$0, new BankCardManageAdapter(this$0, list));
         BankCardManageActivity.access$9(this$0).setAdapter(BankCardManageActivity.access$10(this$0));
      } else {
         BankCardManageActivity.access$10(this$0).notifyDataSetChanged();
      }
      BankCardManageActivity.access$7(this$0).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
   }
}
