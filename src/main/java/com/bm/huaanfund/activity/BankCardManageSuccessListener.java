/*
 * Fills the card management list from a bank-card response. An invalid session shows the login
 * dialog only when isDialogOf is false, and any other error shows a toast. On success it copies
 * the cards into the shared list, then creates the adapter or refreshes it.
 */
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
         if (!BankCardManageActivity.isDialogOf(activity)) {
            BankCardManageActivity.callShowMDialog(activity, BankCardManageActivity.messageOf(activity));
         }
         return;
      }
      if (!Constants.SUCCESS.equals(bean.code)) {
         activity.showToast(bean.msg);
         return;
      }
      BankCardManageActivity.setBankCardListBean(activity, (BankCardListBean) bean);
      List list = BankCardManageActivity.cardListOf(activity);
      // The list is cleared and refilled in place because the adapter was built on this same list
      // object; a null detail leaves it empty.
      list.clear();
      if (BankCardManageActivity.bankCardListBeanOf(activity).detail != null) {
         list.addAll(BankCardManageActivity.bankCardListBeanOf(activity).detail);
      }
      // The adapter is created and attached on the first successful response; later responses only
      // call notifyDataSetChanged.
      if (BankCardManageActivity.adapterOf(activity) == null) {
         BankCardManageActivity.setAdapter(activity, new BankCardManageAdapter(activity, list));
         BankCardManageActivity.listViewOf(activity).setAdapter(BankCardManageActivity.adapterOf(activity));
      } else {
         BankCardManageActivity.adapterOf(activity).notifyDataSetChanged();
      }
      // The empty view shows whenever the list ended up with no cards, whether detail was null or
      // empty.
      BankCardManageActivity.emptyViewOf(activity).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
   }
}
