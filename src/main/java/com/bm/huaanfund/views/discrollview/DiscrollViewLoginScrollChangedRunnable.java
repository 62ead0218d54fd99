package com.bm.huaanfund.views.discrollview;

import com.edog.ELibrary;

/**
 * Runnable tied to one DiscrollViewLogin, fixed when it is constructed.
 */
class DiscrollViewLoginScrollChangedRunnable implements Runnable {
	final DiscrollViewLogin discrollViewLogin;

	static {
		ELibrary.getLibrary().i1("Mzcz");
	}

	DiscrollViewLoginScrollChangedRunnable(DiscrollViewLogin login) {
		discrollViewLogin = login;
	}

	@Override
	public void run() {
		DiscrollViewLogin.callOnScrollChanged(discrollViewLogin);
	}
}
