package com.bm.huaanfund.activity;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

/**
 * Row-click listener made inside BankCardListActivity$1; it keeps that outer object and the
 * adapter it acts on.
 */
class BankCardListActivity$1$1 implements AdapterView.OnItemClickListener {
   final BankCardListActivity$1 this$1;
   private final BankCardListActivity.BankCardListAdapter val$adapter1;

   static {
      ELibrary.getLibrary().i1("NDE=");
   }

    BankCardListActivity$1$1(BankCardListActivity$1 outer, BankCardListActivity.BankCardListAdapter adapter) {
		this.this$1 = outer;
		this.val$adapter1 = adapter;
	}

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The row opens (or closes) its detail; the card of the caller's account stays marked.
      BankCardListActivity.access$9(this$1.this$0, position);
      val$adapter1.setCurrent(position, BankCardListActivity.access$10(this$1.this$0));
   }
}
