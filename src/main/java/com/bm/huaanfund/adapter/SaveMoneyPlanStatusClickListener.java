/*
 * Turns a tap on one of a saving plan row's action views into a status code for the adapter's
 * OnStatusModifyListener. The plan is read from the adapter's list at click time, so that list
 * must still hold this position; for example a paused plan tapped on its main button yields "2".
 * With no listener set, the tap does nothing.
 */
package com.bm.huaanfund.adapter;

import android.view.View;

import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.SaveMoneyOpenListBean;
import com.edog.ELibrary;

class SaveMoneyPlanStatusClickListener implements View.OnClickListener {
final SaveMoneyPlanAdapter adapter;
private final int position;

static {
	ELibrary.getLibrary().i1("MjI5");
}

SaveMoneyPlanStatusClickListener(SaveMoneyPlanAdapter adapter, int position)
{
	this.adapter = adapter;
	this.position = position;
}

@Override
public void onClick(View v) {
	SaveMoneyOpenListBean.SaveMoneyOpenBean plan = (SaveMoneyOpenListBean.SaveMoneyOpenBean) SaveMoneyPlanAdapter
			.getSaveMoneyOpenList(adapter).get(position);
	// 删除 0、修改 3；暂停中的计划恢复 2，进行中的暂停 1
	String status;
	if (v.getId() == R.id.tv_delete) {
		status = "0";
	} else if (v.getId() == R.id.tv_revise) {
		status = "3";
	} else {
		status = "1".equals(plan.agreementState) ? "2" : "1";
	}
	SaveMoneyPlanAdapter.OnStatusModifyListener listener = SaveMoneyPlanAdapter.getOnStatusModifyListener(adapter);
	if (listener != null) {
		listener.onStatusModified(position, status);
	}
}
}
