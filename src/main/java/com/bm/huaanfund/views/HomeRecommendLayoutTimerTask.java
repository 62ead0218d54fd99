/*
 * Timer-thread half of the ring animation. Each run only sends an empty message to the owner's
 * handler, so all view changes happen in callStep.
 */
package com.bm.huaanfund.views;

import com.edog.ELibrary;

import java.util.TimerTask;

class HomeRecommendLayoutTimerTask extends TimerTask {
	static {
		ELibrary.getLibrary().i1("MzM2");
	}

	final HomeRecommendLayout owner;

	HomeRecommendLayoutTimerTask(HomeRecommendLayout layout) {
		this.owner = layout;
	}

	@Override
	public void run() {
		HomeRecommendLayout.handlerOf(owner).sendEmptyMessage(0);
	}
}
