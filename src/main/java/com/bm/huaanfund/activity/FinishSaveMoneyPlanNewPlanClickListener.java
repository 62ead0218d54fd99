/*
 * Button on a terminated-plan row that opens the add-plan screen with request code 1. The header's
 * add button uses the same code, and on return onActivityResult re-queries the plans for any
 * result.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import android.content.Intent;
import com.edog.ELibrary;

class FinishSaveMoneyPlanNewPlanClickListener
  implements View.OnClickListener
{
  final AutoSaveMoneyActivity.FinishSaveMoneyPlanAdapter adapter;
  private final int position;

  static
  {
    ELibrary.getLibrary().i1("MzI=");
  }

  FinishSaveMoneyPlanNewPlanClickListener(AutoSaveMoneyActivity.FinishSaveMoneyPlanAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public void onClick(View view)
  {
    // 新建计划
    adapter.activity().startActivityForResult(new Intent(adapter.activity(), AddSaveMoneyPlanActivity.class), 1);
  }
}
