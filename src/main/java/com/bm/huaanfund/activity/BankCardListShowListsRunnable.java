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
		List withPlan = BankCardListActivity.cardsWithPlanOf(activity);
		BankCardListActivity.withPlanTitleOf(activity).setVisibility(View.VISIBLE);
		BankCardListActivity.withPlanDividerOf(activity).setVisibility(withPlan.isEmpty() ? View.GONE : View.VISIBLE);
		BankCardListActivity.noPlanTextOf(activity).setVisibility(withPlan.isEmpty() ? View.VISIBLE : View.GONE);
		List withoutPlan = BankCardListActivity.cardsWithoutPlanOf(activity);
		BankCardListActivity.withoutPlanTitleOf(activity).setVisibility(withoutPlan.isEmpty() ? View.GONE : View.VISIBLE);
		BankCardListActivity.withoutPlanDividerOf(activity).setVisibility(withoutPlan.isEmpty() ? View.GONE : View.VISIBLE);
		show(BankCardListActivity.withPlanListViewOf(activity), withPlan, 1);
		show(BankCardListActivity.withoutPlanListViewOf(activity), withoutPlan, 2);
	}

	private void show(android.widget.ListView listView, List cards, int tag) {
		final BankCardListActivity.BankCardListAdapter adapter = activity.new BankCardListAdapter(activity, cards, tag);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BankCardListRowClickListener(this, adapter));
	}
}
