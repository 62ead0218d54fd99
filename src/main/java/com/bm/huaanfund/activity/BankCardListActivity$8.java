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
 * Volley success listener without a flag; the response handling was native in the first commit.
 */
class BankCardListActivity$8 implements Response.Listener<BaseBean> {
   final BankCardListActivity this$0;

   static {
      ELibrary.getLibrary().i1("NTA4");
   }

    BankCardListActivity$8(BankCardListActivity activity) {
		this.this$0 = activity;
	}

   @Override
   public void onResponse(BaseBean bean) {
      if (Constants.SESSION_INVALID.equals(bean.code)) {
         // 银行卡和计划都需要登录：会话失效即登录失效
         BankCardListActivity.access$20(this$0, BankCardListActivity.access$19(this$0));
         return;
      }
      if (!Constants.SUCCESS.equals(bean.code)) {
         this$0.showToast(bean.msg);
         return;
      }
      if (Constants.HandleTag.BANK_CARD_LIST.equals(bean.z_funcCode)) {
         List cards = ((BankCardListBean) bean).detail;
         BankCardListActivity.access$27(this$0, cards == null ? new ArrayList() : cards);
         BankCardListActivity.access$14(this$0, "", false);
      } else if (Constants.HandleTag.CARD_PLAN_QUERY.equals(bean.z_funcCode)) {
         List saveMoney = ((SaveMoneyListBean) bean).detail;
         BankCardListActivity.access$18(this$0, saveMoney == null ? new ArrayList() : saveMoney);
         BankCardListActivity.access$15(this$0, "", "", false);
      } else if (Constants.HandleTag.CARD_PLAN_SWITCH.equals(bean.z_funcCode)) {
         List plans = ((SaveMoneyOpenListBean) bean).detail;
         BankCardListActivity.access$21(this$0, plans == null ? new ArrayList() : plans);
         // Splits the cards: with a plan (and its description) and without.
         List withPlan = BankCardListActivity.access$0(this$0);
         List withoutPlan = BankCardListActivity.access$4(this$0);
         List saveMoneyWithPlan = BankCardListActivity.access$24(this$0);
         withPlan.clear();
         withoutPlan.clear();
         saveMoneyWithPlan.clear();
         for (Object item : BankCardListActivity.access$23(this$0)) {
            BankCardListBean.BankCard card = (BankCardListBean.BankCard) item;
            if (this$0.planOf(card) == null) {
               withoutPlan.add(card);
               continue;
            }
            withPlan.add(card);
            for (Object saveMoney : BankCardListActivity.access$25(this$0)) {
               if (card.tradeAccount.equals(((SaveMoneyListBean.SaveMoneyBean) saveMoney).transactionsAccount)) {
                  saveMoneyWithPlan.add(saveMoney);
               }
            }
         }
         BankCardListActivity.access$26(this$0).sendEmptyMessage(BankCardListActivity.SHOW_LISTS);
      }
   }
}
