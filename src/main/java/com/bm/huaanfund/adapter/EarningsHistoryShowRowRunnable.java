/*
 * Runs on the adapter's handler to reveal one row. If the shown count is at most this task's
 * index, it raises the count to index plus one and redraws. Example: count 2 and index 3 gives
 * count 4. Otherwise it does nothing.
 */
package com.bm.huaanfund.adapter;

/**
 * Runnable tied to the timer task that created it.
 */
class EarningsHistoryShowRowRunnable implements Runnable
{
final EarningsHistoryAppearanceTask timerTask;

EarningsHistoryShowRowRunnable(EarningsHistoryAppearanceTask timerTask)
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
