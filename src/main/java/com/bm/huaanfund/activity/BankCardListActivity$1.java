package com.bm.huaanfund.activity;

import android.view.View;

import java.util.List;

/**
 * Shows the two lists once the cards and their plans have arrived (mHandler's SHOW_LISTS): the
 * cards with a plan and the cards without, each with its adapter and row listener.
 */
class BankCardListActivity$1 implements Runnable {
	final BankCardListActivity this$0;

	BankCardListActivity$1(BankCardListActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void run() {
		List withPlan = BankCardListActivity.access$0(this$0);
		BankCardListActivity.access$1(this$0).setVisibility(View.VISIBLE);
		BankCardListActivity.access$2(this$0).setVisibility(withPlan.isEmpty() ? View.GONE : View.VISIBLE);
		BankCardListActivity.access$3(this$0).setVisibility(withPlan.isEmpty() ? View.VISIBLE : View.GONE);
		List withoutPlan = BankCardListActivity.access$4(this$0);
		BankCardListActivity.access$5(this$0).setVisibility(withoutPlan.isEmpty() ? View.GONE : View.VISIBLE);
		BankCardListActivity.access$6(this$0).setVisibility(withoutPlan.isEmpty() ? View.GONE : View.VISIBLE);
		show(BankCardListActivity.access$7(this$0), withPlan, 1);
		show(BankCardListActivity.access$8(this$0), withoutPlan, 2);
	}

	private void show(android.widget.ListView listView, List cards, int tag) {
		final BankCardListActivity.BankCardListAdapter adapter1 = this$0.new BankCardListAdapter(this$0, cards, tag);
		listView.setAdapter(adapter1);
		listView.setOnItemClickListener(new BankCardListActivity$1$1(this, adapter1));
	}
}
