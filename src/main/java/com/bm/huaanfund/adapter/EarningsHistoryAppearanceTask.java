/*
 * One-shot timer task for a single earnings row: on the timer thread it cancels its own Timer,
 * which ends that thread, then posts a runnable carrying itself, and so its row index, to the
 * adapter's Handler.
 */
package com.bm.huaanfund.adapter;

import com.edog.ELibrary;

import java.util.Timer;
import java.util.TimerTask;

class EarningsHistoryAppearanceTask extends TimerTask
{
	final EarningsHistoryAdapter adapter;
	private final int index;
	private final Timer appearanceTimer;

	static {
		ELibrary.getLibrary().i1("MjI2");
	}
	
	EarningsHistoryAppearanceTask(EarningsHistoryAdapter adapter, int index, Timer appearanceTimer)
	{
	this.adapter = adapter;
	this.index = index;
	this.appearanceTimer = appearanceTimer;
	}

	@Override
	public void run()
	{
		// 计时线程：到点后回到主线程让这一行出现
		appearanceTimer.cancel();
		EarningsHistoryAdapter.getHandler(adapter).post(new EarningsHistoryShowRowRunnable(this));
	}

	int index() {
		return index;
	}
}
