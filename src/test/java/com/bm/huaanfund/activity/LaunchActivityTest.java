/*
 * Tests how LaunchActivity starts the app and where it routes. By default it goes to MainActivity
 * with the ID types loaded. A remembered account with a gesture value sends it to the gesture
 * login. Expired session keys and bad signs are renewed and the request is retried. The tests also
 * cover the version dialogs (optional and forced update), maintenance, and a retry after the
 * server was down. Each test starts its own FundServer and edits that server's state before the
 * launch.
 */
package com.bm.huaanfund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.bm.huaanfund.App;
import com.bm.huaanfund.AppManager;
import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.htttp.RequestManager;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import fundserver.FundServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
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
	 * The holder array hands the built activity back to the caller as well as the started intent.
	 */
	private Intent launchUntilRedirect(final LaunchActivity[] holder) throws Exception {
		holder[0] = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		final Intent[] next = new Intent[1];
		TestServer.idleUntil(() -> (next[0] = shadowOf(holder[0]).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void appStartsAndLaunchRoutesToMainWithIdTypesLoaded() throws Exception {
		assertNotNull(App.getInstance().mImageLoader);
		assertNotNull(RequestManager.getRequestQueue());
		LaunchActivity[] launch = new LaunchActivity[1];
		Intent next = launchUntilRedirect(launch);
		// The launch screen is registered on AppManager's stack.
		assertTrue(AppManager.getAppManager().getStack().contains(launch[0]));
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The seeded server answers with five ID types, and 身份证 is first.
		assertEquals(5, App.idTypeListBeen.detail.size());
		assertEquals("身份证", App.idTypeListBeen.detail.get(0).baseInfoName);
		assertTrue(launch[0].isFinishing());
	}

	@Test
	public void rememberedCustomerWithGestureGoesToGestureLogin() throws Exception {
		SharedPreferencesUtil sp = new SharedPreferencesUtil(App.getInstance(), Constants.SP_NAME);
		sp.saveString(Constants.LOGIN_ACCOUNT, "110101199001011234");
		sp.saveString(Constants.GESTURE_PASSWORD, "0124");
		Intent next = launchUntilRedirect(new LaunchActivity[1]);
		assertEquals("com.bm.huaanfund.activity.GestureLoginActivity", next.getComponent().getClassName());
		// The intent carries the isLaunch extra with the value isLaunch.
		assertEquals("isLaunch", next.getStringExtra("isLaunch"));
	}

	@Test
	public void expiredKeyOrWrongSignIsRefusedAndTheRequestRepeatedOnANewKey() throws Exception {
		LaunchActivity[] launch = new LaunchActivity[1];
		launchUntilRedirect(launch);
		String firstKey = App.sessionBean.sessionKey;

		// Expires the current session. detail is cleared so that the poll below can only pass once
		// the repeated request has been answered.
		server.expireSessions();
		App.idTypeListBeen.detail = null;
		LaunchActivity.callGetIdType(launch[0], false);
		TestServer.idleUntil(() -> App.idTypeListBeen.detail != null);
		String secondKey = App.sessionBean.sessionKey;
		// The answer only arrived after a new session key was obtained.
		assertNotEquals(firstKey, secondKey);
		assertEquals(5, App.idTypeListBeen.detail.size());

		// A wrong sign key makes the server refuse the request as well. The request still
		// succeeds, on yet another session key.
		App.sessionBean.signKey = "not-the-sign-key";
		App.idTypeListBeen.detail = null;
		LaunchActivity.callGetIdType(launch[0], false);
		TestServer.idleUntil(() -> App.idTypeListBeen.detail != null);
		assertNotEquals(secondKey, App.sessionBean.sessionKey);
		assertEquals(5, App.idTypeListBeen.detail.size());
	}

	private Dialog dialogWith(final String text) throws Exception {
		// The dialog opens only after the version answer, so the test polls for a showing dialog.
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		TextView message = (TextView) dialog.findViewById(R.id.al_message);
		assertEquals(text, message.getText().toString());
		return dialog;
	}

	@Test
	public void newerVersionDownloadsTheUpdateAndStartsTheInstall() throws Exception {
		// Raises the server's newest version so the update dialog appears.
		server.state.getAsJsonObject("version").addProperty("newClientVersion", "1.1");
		final LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		Dialog update = dialogWith("发现新版本，是否更新？");
		update.findViewById(R.id.tk_dialog_sure).performClick();
		final Intent[] install = new Intent[1];
		TestServer.idleUntil(() -> (install[0] = shadowOf(launch).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		File apk = new File(install[0].getData().getPath());
		// The downloaded file must be exactly 204800 bytes (200 × 1024).
		assertEquals(204800, apk.length());
	}

	@Test
	public void refusedForcedUpdateExits() throws Exception {
		// Setting the minimum version equal to the newest one makes the update forced, so refusing
		// it finishes the launch screen.
		server.state.getAsJsonObject("version").addProperty("newClientVersion", "2.0");
		server.state.getAsJsonObject("version").addProperty("minClientVersion", "2.0");
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		dialogWith("发现新版本，是否更新？").findViewById(R.id.tk_dialog_return).performClick();
		assertTrue(launch.isFinishing());
	}

	@Test
	public void maintenanceShowsItsMessageAndExits() throws Exception {
		server.state.getAsJsonObject("version").addProperty("maintenance", true);
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		dialogWith("系统维护中，请稍后再试").findViewById(R.id.tk_dialog_sure).performClick();
		assertTrue(launch.isFinishing());
		// After maintenance, no other screen is started.
		assertEquals(null, shadowOf(launch).getNextStartedActivity());
	}

	@Test
	public void serverDownShowsTheErrorDialogWithRetry() throws Exception {
		// The server is stopped before the launch, so the first request fails and the error dialog
		// shows.
		server.stop();
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		Dialog error = dialogWith(launch.getString(R.string.general_server_down));
		// A new server is started before the retry click, and assigning it to the field lets
		// stopServer stop it.
		server = TestServer.start();
		error.findViewById(R.id.tk_dialog_sure).performClick();
		final Intent[] next = new Intent[1];
		TestServer.idleUntil(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
	}
}
