package com.bm.huaanfund.views.discrollview;

import com.edog.ELibrary;

/**
 * Runnable holding a final reference to its DiscrollView.
 */
class DiscrollViewNextPageRunnable implements Runnable {
	final DiscrollView discrollView;

	static {
		ELibrary.getLibrary().i1("MzY4");
	}

	DiscrollViewNextPageRunnable(DiscrollView view) {
		discrollView = view;
	}

	@Override
	public void run() {
		DiscrollView.callScrollToPage(discrollView, 1);
	}
}
