package com.bm.huaanfund.views.discrollview;

import com.edog.ELibrary;

/**
 * Runnable tied to one DiscrollView, fixed when it is constructed.
 */
class DiscrollView$1 implements Runnable {
	final DiscrollView discrollView;

	static {
		ELibrary.getLibrary().i1("MzY3");
	}

	DiscrollView$1(DiscrollView view) {
		discrollView = view;
	}

	@Override
	public void run() {
		DiscrollView.callOnScrollChanged(discrollView);
	}
}
