package com.bm.huaanfund.views.discrollview;

import com.edog.ELibrary;

/**
 * Runnable holding a final reference to its DiscrollViewLogin.
 */
class DiscrollViewLoginFoldHeaderRunnable implements Runnable {
	final DiscrollViewLogin discrollViewLogin;

	static {
		ELibrary.getLibrary().i1("Mzc0");
	}

	DiscrollViewLoginFoldHeaderRunnable(DiscrollViewLogin login) {
		discrollViewLogin = login;
	}

	@Override
	public void run() {
		DiscrollViewLogin.callScrollHeader(discrollViewLogin, 1);
	}
}
