package com.bm.huaanfund.views.discrollview;

import com.edog.ELibrary;

/**
 * Runnable bound to a single DiscrollViewLogin passed at construction.
 */
class DiscrollViewLoginUnfoldHeaderRunnable implements Runnable {
	final DiscrollViewLogin discrollViewLogin;

	static {
		ELibrary.getLibrary().i1("Mzc1");
	}

	DiscrollViewLoginUnfoldHeaderRunnable(DiscrollViewLogin login) {
		discrollViewLogin = login;
	}

	@Override
	public void run() {
		DiscrollViewLogin.callScrollHeader(discrollViewLogin, -1);
	}
}
