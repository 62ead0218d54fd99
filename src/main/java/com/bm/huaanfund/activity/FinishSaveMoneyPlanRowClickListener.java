/*
 * Shows or hides the ll_edit action area of the clicked terminated-plan row. The adapter hides
 * that area on every bind, so the first tap on a freshly bound or recycled row always expands it.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.R;
import com.edog.ELibrary;

class FinishSaveMoneyPlanRowClickListener
  implements View.OnClickListener
{
  final AutoSaveMoneyActivity.FinishSaveMoneyPlanAdapter adapter;
  private final int position;

  static
  {
    ELibrary.getLibrary().i1("MzM=");
  }

  FinishSaveMoneyPlanRowClickListener(AutoSaveMoneyActivity.FinishSaveMoneyPlanAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public void onClick(View view)
  {
    // 点这一行显示或收起操作
    View edit = view.findViewById(R.id.ll_edit);
    edit.setVisibility(edit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }
}
