/*
 * Runs the app's screens in the order they open one another, each built from the intent the
 * previous screen started. LaunchActivity leads to MainActivity, which opens the login. After a
 * successful login, MainActivity is paused and resumed to show the balance, and its deposit entry
 * opens StorageActivity.
 */
package com.bm.huaanfund.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import fundserver.FundServer;

/** The screens as the app joins them, from LaunchActivity on. */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest {
	private FundServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Polls the looper until the activity has started another one, and returns that intent.
	 */
	private static Intent next(Activity from) throws Exception {
		Intent[] next = new Intent[1];
		TestServer.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void fromLaunchThroughLogInToTheLoggedInHomeAndItsDeposit() throws Exception {
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		// The controller is kept so that MainActivity can be paused and resumed after the login.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next(launch)).setup();
		MainActivity main = home.get();

		main.findViewById(R.id.login_btn).performClick();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(main)).setup().get();
		// The ID type label fills in only after a server reply. The test waits for it before
		// entering the credentials.
		TestServer.idleUntil(() -> ((TextView) login.findViewById(R.id.leixing_text)).length() > 0);
		((EditText) login.findViewById(R.id.login_card)).setText("110101199001011234");
		((EditText) login.findViewById(R.id.login_password)).setText("123456");
		login.findViewById(R.id.login_btn).performClick();
		// LoginActivity finishes itself on a successful login.
		TestServer.idleUntil(login::isFinishing);

		// The logged-in balance is shown only after MainActivity resumes. The poll also checks for
		// null, because txt_balance02 may not be in the layout yet.
		home.pause().resume();
		TestServer.idleUntil(() -> main.findViewById(R.id.txt_balance02) != null
				&& "10000.00".equals(((TextView) main.findViewById(R.id.txt_balance02)).getText().toString()));
		assertEquals("10000.00", ((TextView) main.findViewById(R.id.txt_balance02)).getText().toString());
		main.findViewById(R.id.ll_into_layout).performClick();
		assertEquals(StorageActivity.class.getName(), next(main).getComponent().getClassName());
	}
}
