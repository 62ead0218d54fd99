package com.bm.huaanfund.views.discrollview;

import com.edog.ELibrary;

/**
 * Runnable whose DiscrollView reference is final and set once.
 */
class DiscrollViewSamePageRunnable implements Runnable {
	final DiscrollView discrollView;

	static {
		ELibrary.getLibrary().i1("Mzcw");
	}

	DiscrollViewSamePageRunnable(DiscrollView view) {
		discrollView = view;
	}

	@Override
	public void run() {
		DiscrollView.callScrollToPage(discrollView, 0);
	}
}
