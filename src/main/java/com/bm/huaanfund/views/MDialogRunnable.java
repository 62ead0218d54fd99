/*
 * Runnable posted by MDialog's timer; running it calls timeUp on the given MDialog.
 */
package com.bm.huaanfund.views;

import com.edog.ELibrary;

class MDialogRunnable implements Runnable {
	static {
		ELibrary.getLibrary().i1("MzQz");
	}
	final MDialog outer;

	MDialogRunnable(MDialog outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.timeUp();
	}

}
