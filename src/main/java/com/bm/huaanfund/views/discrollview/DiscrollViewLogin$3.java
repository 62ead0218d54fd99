package com.bm.huaanfund.views.discrollview;

import com.edog.ELibrary;

/**
 * Runnable bound to a single DiscrollViewLogin passed at construction.
 */
class DiscrollViewLogin$3 implements Runnable {
	final DiscrollViewLogin discrollViewLogin;

	static {
		ELibrary.getLibrary().i1("Mzc1");
	}

	DiscrollViewLogin$3(DiscrollViewLogin login) {
		discrollViewLogin = login;
	}

	@Override
	public void run() {
		DiscrollViewLogin.callScrollHeader(discrollViewLogin, -1);
	}
}
