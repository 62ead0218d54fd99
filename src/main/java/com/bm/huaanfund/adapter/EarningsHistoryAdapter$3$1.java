package com.bm.huaanfund.adapter;

/**
 * Runnable tied to the timer task that created it.
 */
class EarningsHistoryAdapter$3$1 implements Runnable
{
final EarningsHistoryAdapter$3 timerTask;

EarningsHistoryAdapter$3$1(EarningsHistoryAdapter$3 timerTask)
{
	this.timerTask = timerTask;
}

@Override
public void run() {
	EarningsHistoryAdapter adapter = timerTask.adapter;
	if (EarningsHistoryAdapter.getShowAppearanceNumber(adapter) <= timerTask.index()) {
		EarningsHistoryAdapter.setShowAppearanceNumber(adapter, timerTask.index() + 1);
		adapter.notifyDataSetChanged();
	}
}
}
