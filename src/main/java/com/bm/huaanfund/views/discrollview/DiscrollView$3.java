package com.bm.huaanfund.views.discrollview;

import com.edog.ELibrary;

/**
 * Runnable bound to a single DiscrollView passed at construction.
 */
class DiscrollView$3 implements Runnable {
	final DiscrollView discrollView;

	static {
		ELibrary.getLibrary().i1("MzY5");
	}

	DiscrollView$3(DiscrollView view) {
		discrollView = view;
	}

	@Override
	public void run() {
		DiscrollView.callScrollToPage(discrollView, -1);
	}
}
