package com.bm.huaanfund.adapter;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click handler bound to one row. The position is captured at creation and goes stale if rows are
 * reordered before the click.
 */
class SaveMoneyPlanAdapter$1 implements View.OnClickListener {
final SaveMoneyPlanAdapter adapter;
private final int position;

static {
	ELibrary.getLibrary().i1("MjI5");
}

SaveMoneyPlanAdapter$1(SaveMoneyPlanAdapter paramSaveMoneyPlanAdapter, int paramInt)
{
	adapter = paramSaveMoneyPlanAdapter;
	position = paramInt;
}

@Override
public void onClick(View arg0) {
}
}
