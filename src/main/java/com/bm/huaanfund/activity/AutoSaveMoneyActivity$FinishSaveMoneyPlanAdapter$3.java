package com.bm.huaanfund.activity;

import android.view.View;

import com.edog.ELibrary;

class AutoSaveMoneyActivity$FinishSaveMoneyPlanAdapter$3
  implements View.OnClickListener
{
  /**
   * References the adapter, not the activity directly. The adapter, as an inner-class instance,
   * holds the activity itself.
   */
  final AutoSaveMoneyActivity.FinishSaveMoneyPlanAdapter adapter;
  private final int position;

  static
  {
    ELibrary.getLibrary().i1("MzM=");
  }

  AutoSaveMoneyActivity$FinishSaveMoneyPlanAdapter$3(AutoSaveMoneyActivity.FinishSaveMoneyPlanAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public void onClick(View view)
  {
  }
}
