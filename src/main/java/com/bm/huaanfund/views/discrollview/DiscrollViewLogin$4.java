package com.bm.huaanfund.views.discrollview;

import com.edog.ELibrary;

/**
 * Runnable whose DiscrollViewLogin reference is final and set once.
 */
class DiscrollViewLogin$4 implements Runnable {
	final DiscrollViewLogin discrollViewLogin;

	static {
		ELibrary.getLibrary().i1("Mzc2");
	}

	DiscrollViewLogin$4(DiscrollViewLogin login) {
		discrollViewLogin = login;
	}

	@Override
	public void run() {
		DiscrollViewLogin.callScrollHeader(discrollViewLogin, 0);
	}
}
