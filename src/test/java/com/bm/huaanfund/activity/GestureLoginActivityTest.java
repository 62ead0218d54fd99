/*
 * Tests GestureLoginActivity as the app reaches it on start. Setup stores a remembered account and
 * a gesture value in shared preferences and sets the server customer's gesture. It then runs
 * LaunchActivity and builds the gesture screen from the intent that LaunchActivity started. The
 * draw helper from GestureSettingActivityTest produces the touches. The tests cover a correct
 * gesture logging in, a wrong gesture being refused, and the forgot-gesture path to the login
 * screen.
 */
package com.bm.huaanfund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.UserBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import fundserver.FundServer;

@RunWith(RobolectricTestRunner.class)
public class GestureLoginActivityTest {
	private FundServer server;
	private SharedPreferencesUtil sp;
	private GestureLoginActivity activity;

	/** The customer set gesture 1-2-3-6-9 on this phone; the app starts and routes to the gesture login. */
	@Before
	public void launch() throws Exception {
		server = TestServer.start();
		// The gesture is the point numbers in the order they are drawn. The tests draw 1, 2, 3, 6,
		// 9 to match it.
		server.state.getAsJsonArray("customers").get(0).getAsJsonObject().addProperty("gesture", "12369");
		// These fields are static and can keep values from an earlier test. The wrong-gesture test
		// asserts that loginAccount stays null.
		LoginBean.loginAccount = null;
		UserBean.name = null;
		sp = new SharedPreferencesUtil(App.getInstance(), Constants.SP_NAME);
		sp.saveString(Constants.LOGIN_ACCOUNT, "110101199001011234");
		sp.saveString(Constants.LOGIN_ACCOUNT_TYPE, "0");
		// A non-empty gesture value, together with the remembered account, makes LaunchActivity
		// route to the gesture login.
		sp.saveString(Constants.GESTURE_PASSWORD, "1");
		final LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		final Intent[] next = new Intent[1];
		// The intent is written into an array because the lambda can only capture effectively
		// final locals.
		TestServer.idleUntil(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
		// Building from LaunchActivity's own intent passes its extras on to the gesture screen.
		activity = Robolectric.buildActivity(GestureLoginActivity.class, next[0]).setup().get();
		// Runs tasks posted to the main looper during creation before any drawing starts.
		ShadowLooper.idleMainLooper();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private ViewGroup container() {
		return (ViewGroup) activity.findViewById(R.id.gesture_container);
	}

	@Test
	public void drawingTheSetGestureLogsInAndOpensTheMainScreen() throws Exception {
		// The ID number is shown masked, with its first four and last four characters and ten
		// asterisks between them.
		assertEquals("1101**********1234", ((TextView) activity.findViewById(R.id.gesture_username)).getText().toString());
		GestureSettingActivityTest.draw(container(), 1, 2, 3, 6, 9);
		final Intent[] next = new Intent[1];
		// The login goes to the server, so the test polls until the next activity has been
		// started.
		TestServer.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertEquals("110101199001011234", LoginBean.loginAccount);
		assertEquals("张三", activity.loginBean.customerName);
		assertEquals("张三", UserBean.name);
	}

	@Test
	public void aWrongGestureDoesNotLogIn() throws Exception {
		GestureSettingActivityTest.draw(container(), 1, 2, 3, 6, 5);
		final TextView tip = (TextView) activity.findViewById(R.id.gesture_tip);
		// The tip changes only after the server's reply, hence the poll.
		TestServer.idleUntil(() -> "手势密码错误".equals(tip.getText().toString()));
		assertEquals("手势密码错误", tip.getText().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(LoginBean.loginAccount);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void forgotGestureForgetsItAndOpensTheLogin() throws Exception {
		// The confirm dialog's sure button clears the stored gesture to an empty string and
		// finishes this screen. Both happen on the click, without waiting for the server.
		activity.findViewById(R.id.text_forget_gesture).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.tk_dialog_sure).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.bm.huaanfund.activity.LoginActivity", next.getComponent().getClassName());
		assertEquals("", sp.getStringByKey(Constants.GESTURE_PASSWORD));
		assertTrue(activity.isFinishing());
	}
}
