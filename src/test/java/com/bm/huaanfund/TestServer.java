package com.bm.huaanfund;

import com.bm.huaanfund.utils.Constants;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import fundserver.FundServer;

/** Starts the server stand-in in-process on a free port and points the app at it. */
public final class TestServer {

	private TestServer() {
	}

	public static FundServer start() throws IOException {
		FundServer server = new FundServer(new File("stubs/fundserver/seed.json"));
		int port = server.start(0);
		Constants.URL = "http://127.0.0.1:" + port + FundServer.APP_PATH + "?";
		return server;
	}

	/** Runs the main looper (advancing its clock) until the condition holds, for at most 10 s. */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
	}
}
