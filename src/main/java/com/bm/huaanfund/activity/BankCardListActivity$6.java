package com.bm.huaanfund.activity;

import com.edog.ELibrary;

/**
 * Receives the process-check result as a boxed Boolean, so null is possible.
 */
class BankCardListActivity$6 implements BaseActivity.IProcessCheckFinishedListener {
   final BankCardListActivity this$0;

   static {
      ELibrary.getLibrary().i1("NTA2");
   }

    BankCardListActivity$6(BankCardListActivity activity) {
		this.this$0 = activity;
	}

   @Override
   public void OnProcessCheckFinished(Boolean result) {
      if (Boolean.TRUE.equals(result)) {
         BaseActivity.IsShowing = true;
      }
   }
}
