package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.SaveMoneyListBean;
import com.bm.huaanfund.bean.SaveMoneyOpenListBean;
import com.bm.huaanfund.utils.Constants;
import java.util.ArrayList;
import java.util.List;
import com.edog.ELibrary;

/**
 * Volley success listener without a flag.
 */
class BankCardListSuccessListener implements Response.Listener<BaseBean> {
   final BankCardListActivity activity;

   static {
      ELibrary.getLibrary().i1("NTA4");
   }

    BankCardListSuccessListener(BankCardListActivity activity) {
		this.activity = activity;
	}

   @Override
   public void onResponse(BaseBean bean) {
      if (Constants.SESSION_INVALID.equals(bean.code)) {
         // 银行卡和计划都需要登录：会话失效即登录失效
         BankCardListActivity.access$20(activity, BankCardListActivity.access$19(activity));
         return;
      }
      if (!Constants.SUCCESS.equals(bean.code)) {
         activity.showToast(bean.msg);
         return;
      }
      if (Constants.HandleTag.BANK_CARD_LIST.equals(bean.z_funcCode)) {
         List cards = ((BankCardListBean) bean).detail;
         BankCardListActivity.access$27(activity, cards == null ? new ArrayList() : cards);
         BankCardListActivity.access$14(activity, "", false);
      } else if (Constants.HandleTag.CARD_PLAN_QUERY.equals(bean.z_funcCode)) {
         List saveMoney = ((SaveMoneyListBean) bean).detail;
         BankCardListActivity.access$18(activity, saveMoney == null ? new ArrayList() : saveMoney);
         BankCardListActivity.access$15(activity, "", "", false);
      } else if (Constants.HandleTag.CARD_PLAN_SWITCH.equals(bean.z_funcCode)) {
         List plans = ((SaveMoneyOpenListBean) bean).detail;
         BankCardListActivity.access$21(activity, plans == null ? new ArrayList() : plans);
         // Splits the cards: with a plan (and its description) and without.
         List withPlan = BankCardListActivity.access$0(activity);
         List withoutPlan = BankCardListActivity.access$4(activity);
         List saveMoneyWithPlan = BankCardListActivity.access$24(activity);
         withPlan.clear();
         withoutPlan.clear();
         saveMoneyWithPlan.clear();
         for (Object item : BankCardListActivity.access$23(activity)) {
            BankCardListBean.BankCard card = (BankCardListBean.BankCard) item;
            if (activity.planOf(card) == null) {
               withoutPlan.add(card);
               continue;
            }
            withPlan.add(card);
            for (Object saveMoney : BankCardListActivity.access$25(activity)) {
               if (card.tradeAccount.equals(((SaveMoneyListBean.SaveMoneyBean) saveMoney).transactionsAccount)) {
                  saveMoneyWithPlan.add(saveMoney);
               }
            }
         }
         BankCardListActivity.access$26(activity).sendEmptyMessage(BankCardListActivity.SHOW_LISTS);
      }
   }
}
