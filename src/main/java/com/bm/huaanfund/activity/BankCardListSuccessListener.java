/*
 * Runs the card list's three-step load, where each step starts the next only after a success. The
 * card-list response stores the cards and queries the plans. The plan response stores them and
 * queries the open flags. The open-flag response splits the cards and posts SHOW_LISTS to the
 * handler. An invalid session shows the login dialog with the activity's message, and any other
 * error shows a toast and stops the chain. A null detail becomes an empty list, so later steps
 * never iterate null.
 */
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
         BankCardListActivity.callShowMyDialog(activity, BankCardListActivity.messageOf(activity));
         return;
      }
      if (!Constants.SUCCESS.equals(bean.code)) {
         activity.showToast(bean.msg);
         return;
      }
      if (Constants.HandleTag.BANK_CARD_LIST.equals(bean.z_funcCode)) {
         List cards = ((BankCardListBean) bean).detail;
         BankCardListActivity.setBankList(activity, cards == null ? new ArrayList() : cards);
         BankCardListActivity.callSaveMoneyQuery(activity, "", false);
      } else if (Constants.HandleTag.CARD_PLAN_QUERY.equals(bean.z_funcCode)) {
         List saveMoney = ((SaveMoneyListBean) bean).detail;
         BankCardListActivity.setSaveMoneyList(activity, saveMoney == null ? new ArrayList() : saveMoney);
         BankCardListActivity.callSaveMoneyOpenFlag(activity, "", "", false);
      } else if (Constants.HandleTag.CARD_PLAN_SWITCH.equals(bean.z_funcCode)) {
         List plans = ((SaveMoneyOpenListBean) bean).detail;
         BankCardListActivity.setSaveMoneyOpenList(activity, plans == null ? new ArrayList() : plans);
         // Splits the cards: with a plan (and its description) and without.
         List withPlan = BankCardListActivity.cardsWithPlanOf(activity);
         List withoutPlan = BankCardListActivity.cardsWithoutPlanOf(activity);
         List saveMoneyWithPlan = BankCardListActivity.saveMoneyWithPlanOf(activity);
         // The three result lists are cleared before refilling, so a reload replaces their
         // contents instead of appending duplicates.
         withPlan.clear();
         withoutPlan.clear();
         saveMoneyWithPlan.clear();
         for (Object item : BankCardListActivity.bankListOf(activity)) {
            BankCardListBean.BankCard card = (BankCardListBean.BankCard) item;
            // planOf decides the group; a card with no plan goes to withoutPlan and skips the
            // inner loop.
            if (activity.planOf(card) == null) {
               withoutPlan.add(card);
               continue;
            }
            withPlan.add(card);
            // Each card with a plan collects every saveMoney entry whose transactionsAccount
            // equals its tradeAccount, so two entries for one account add two items. A null
            // tradeAccount would throw here.
            for (Object saveMoney : BankCardListActivity.saveMoneyListOf(activity)) {
               if (card.tradeAccount.equals(((SaveMoneyListBean.SaveMoneyBean) saveMoney).transactionsAccount)) {
                  saveMoneyWithPlan.add(saveMoney);
               }
            }
         }
         // The lists are drawn by the handler on SHOW_LISTS, not here, and only after all three
         // lists are filled.
         BankCardListActivity.handlerOf(activity).sendEmptyMessage(BankCardListActivity.SHOW_LISTS);
      }
   }
}
