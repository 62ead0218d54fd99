/*
 * Receives the result of the ProcessTask started in BankCardManageActivity.onStop; Boolean.TRUE
 * sets the shared BaseActivity.IsShowing, while false or null leaves it as it was.
 */
package com.bm.huaanfund.activity;

import com.edog.ELibrary;

class BankCardManageProcessCheckListener implements BaseActivity.IProcessCheckFinishedListener {
   final BankCardManageActivity activity;

   static {
      ELibrary.getLibrary().i1("NTEw");
   }

    BankCardManageProcessCheckListener(BankCardManageActivity activity) {
		this.activity = activity;
	}

   @Override
   public void OnProcessCheckFinished(Boolean result) {
      // 应用转入后台时记下，回到前台时再验证
      if (Boolean.TRUE.equals(result)) {
         BaseActivity.IsShowing = true;
      }
   }
}
