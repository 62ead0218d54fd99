package com.bm.huaanfund.views.discrollview;

import com.edog.ELibrary;

/**
 * Runnable whose DiscrollView reference is final and set once.
 */
class DiscrollView$4 implements Runnable {
	final DiscrollView discrollView;

	static {
		ELibrary.getLibrary().i1("Mzcw");
	}

	DiscrollView$4(DiscrollView view) {
		discrollView = view;
	}

	@Override
	public void run() {
		DiscrollView.callScrollToPage(discrollView, 0);
	}
}
