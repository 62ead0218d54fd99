package com.bm.huaanfund.views.discrollview;

import com.edog.ELibrary;

/**
 * Runnable whose DiscrollViewLogin reference is final and set once.
 */
class DiscrollViewLoginSettleHeaderRunnable implements Runnable {
	final DiscrollViewLogin discrollViewLogin;

	static {
		ELibrary.getLibrary().i1("Mzc2");
	}

	DiscrollViewLoginSettleHeaderRunnable(DiscrollViewLogin login) {
		discrollViewLogin = login;
	}

	@Override
	public void run() {
		DiscrollViewLogin.callScrollHeader(discrollViewLogin, 0);
	}
}
