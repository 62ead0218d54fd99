package com.bm.huaanfund.activity;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

/**
 * Row-click listener made inside BankCardListShowListsRunnable; it keeps that outer object and the
 * adapter it acts on.
 */
class BankCardListRowClickListener implements AdapterView.OnItemClickListener {
   final BankCardListShowListsRunnable runnable;
   private final BankCardListActivity.BankCardListAdapter adapter;

   static {
      ELibrary.getLibrary().i1("NDE=");
   }

    BankCardListRowClickListener(BankCardListShowListsRunnable runnable, BankCardListActivity.BankCardListAdapter adapter) {
		this.runnable = runnable;
		this.adapter = adapter;
	}

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The row opens (or closes) its detail; the card of the caller's account stays marked.
      BankCardListActivity.setIndex(runnable.activity, position);
      adapter.setCurrent(position, BankCardListActivity.transactionsAccountOf(runnable.activity));
   }
}
