package com.bm.huaanfund.views.discrollview;

import com.edog.ELibrary;

/**
 * Runnable bound to a single DiscrollView passed at construction.
 */
class DiscrollViewPreviousPageRunnable implements Runnable {
	final DiscrollView discrollView;

	static {
		ELibrary.getLibrary().i1("MzY5");
	}

	DiscrollViewPreviousPageRunnable(DiscrollView view) {
		discrollView = view;
	}

	@Override
	public void run() {
		DiscrollView.callScrollToPage(discrollView, -1);
	}
}
