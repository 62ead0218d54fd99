package com.bm.huaanfund.activity;

import android.view.View;

import java.util.List;

/**
 * Shows the two lists once the cards and their plans have arrived (mHandler's SHOW_LISTS): the
 * cards with a plan and the cards without, each with its adapter and row listener.
 */
class BankCardListShowListsRunnable implements Runnable {
	final BankCardListActivity activity;

	BankCardListShowListsRunnable(BankCardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List withPlan = BankCardListActivity.access$0(activity);
		BankCardListActivity.access$1(activity).setVisibility(View.VISIBLE);
		BankCardListActivity.access$2(activity).setVisibility(withPlan.isEmpty() ? View.GONE : View.VISIBLE);
		BankCardListActivity.access$3(activity).setVisibility(withPlan.isEmpty() ? View.VISIBLE : View.GONE);
		List withoutPlan = BankCardListActivity.access$4(activity);
		BankCardListActivity.access$5(activity).setVisibility(withoutPlan.isEmpty() ? View.GONE : View.VISIBLE);
		BankCardListActivity.access$6(activity).setVisibility(withoutPlan.isEmpty() ? View.GONE : View.VISIBLE);
		show(BankCardListActivity.access$7(activity), withPlan, 1);
		show(BankCardListActivity.access$8(activity), withoutPlan, 2);
	}

	private void show(android.widget.ListView listView, List cards, int tag) {
		final BankCardListActivity.BankCardListAdapter adapter = activity.new BankCardListAdapter(activity, cards, tag);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BankCardListRowClickListener(this, adapter));
	}
}
