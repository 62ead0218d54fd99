/*
 * Receives the result of the ProcessTask started in BankCardListActivity.onStop and sets the
 * shared BaseActivity.IsShowing only for Boolean.TRUE; false or null changes nothing.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class BankCardListProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
   final BankCardListActivity activity;

   static {
      ELibrary.getLibrary().i1("NTA2");
   }

    BankCardListProcessCheckListener(BankCardListActivity activity) {
		this.activity = activity;
	}

   @Override
   public void OnProcessCheckFinished(Boolean result) {
      if (Boolean.TRUE.equals(result)) {
         BaseActivity.IsShowing = true;
      }
   }
}
