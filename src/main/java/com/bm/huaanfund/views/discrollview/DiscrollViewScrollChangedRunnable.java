package com.bm.huaanfund.views.discrollview;

import com.edog.ELibrary;

/**
 * Runnable tied to one DiscrollView, fixed when it is constructed.
 */
class DiscrollViewScrollChangedRunnable implements Runnable {
	final DiscrollView discrollView;

	static {
		ELibrary.getLibrary().i1("MzY3");
	}

	DiscrollViewScrollChangedRunnable(DiscrollView view) {
		discrollView = view;
	}

	@Override
	public void run() {
		DiscrollView.callOnScrollChanged(discrollView);
	}
}
