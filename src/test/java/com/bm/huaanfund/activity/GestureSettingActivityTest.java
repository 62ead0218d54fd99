/*
 * Tests GestureSettingActivity. A gesture must be drawn twice the same way and then confirmed with
 * the login password, typed on a popup keyboard. Only then does the server store it and the
 * activity finish. Drawings that differ reset the setting to its first step. A wrong password
 * leaves both the server and the local preferences unchanged. draw is also used by
 * GestureLoginActivityTest.
 */
package com.bm.huaanfund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import fundserver.FundServer;

@RunWith(RobolectricTestRunner.class)
public class GestureSettingActivityTest {
	private FundServer server;
	private GestureSettingActivity activity;

	/** Draws through the centres of the numbered points (1..9, row by row) on the gesture container. */
	static void draw(ViewGroup container, int... points) {
		// Assumes the nine points sit in a 3×3 grid spread over the full screen width. For a width
		// of 300, block is 100, and point 6 is hit at x = 2 × 100 + 50 = 250 and y = 1 × 100 + 50
		// = 150.
		int block = container.getResources().getDisplayMetrics().widthPixels / 3;
		// All events share this down time, and each later event is stamped one millisecond after
		// the one before.
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i++) {
			float x = (points[i] - 1) % 3 * block + block / 2f;
			float y = (points[i] - 1) / 3 * block + block / 2f;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			container.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
			// The last point gets both a move and an up at the same spot, which ends the drawing.
			if (i == points.length - 1) {
				container.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
		// Runs tasks the activity posted up to two seconds ahead, so the view's delayed reactions
		// to the drawing have run before the caller checks it.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
	}

	@Before
	public void logIn() throws Exception {
		server = TestServer.start();
		StorageActivityTest.logIn();
		activity = Robolectric.buildActivity(GestureSettingActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private ViewGroup container() {
		return (ViewGroup) activity.findViewById(R.id.gesture_container);
	}

	private String tip() {
		return ((TextView) activity.findViewById(R.id.gesturel_tip_title)).getText().toString();
	}

	private void typeLoginPassword(String password) throws Exception {
		// The password keyboard lives in a static popup on BaseActivity, which must already be
		// showing.
		assertTrue(BaseActivity.mHPopupWindow.isShowing());
		KeyboardView view = (KeyboardView) BaseActivity.mHPopupWindow.getContentView().findViewById(R.id.keyboard_view);
		// The keyboard view's listener getter is not public, so it is called by reflection.
		Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
		m.setAccessible(true);
		KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) m.invoke(view);
		for (char c : password.toCharArray()) {
			// Each character's char value is passed as the primary key code.
			keys.onKey(c, null);
		}
	}

	private String serverGesture() {
		return server.state.getAsJsonArray("customers").get(0).getAsJsonObject().get("gesture").getAsString();
	}

	@Test
	public void drawnTwiceAndConfirmedWithTheLoginPasswordTheGestureIsSet() throws Exception {
		// 1→3 passes over 2, 3→9 over 6, 9→7 over 8
		draw(container(), 1, 3, 9, 7);
		assertEquals("请再次绘制解锁图案", tip());
		draw(container(), 1, 3, 9, 7);
		typeLoginPassword("123456");
		TestServer.idleUntil(() -> activity.isFinishing());
		assertTrue(activity.isFinishing());
		// The passed-over points are included, so drawing 1, 3, 9, 7 stores 1, 2, 3, 6, 9, 8, 7.
		assertEquals("1236987", serverGesture());
		SharedPreferencesUtil sp = new SharedPreferencesUtil(App.getInstance(), Constants.SP_NAME);
		// Only the presence of a local gesture value is checked, not its content.
		assertFalse(sp.getStringByKey(Constants.GESTURE_PASSWORD).isEmpty());
		// The account and its type are remembered for a later gesture login.
		assertEquals("110101199001011234", sp.getStringByKey(Constants.LOGIN_ACCOUNT));
		assertEquals("0", sp.getStringByKey(Constants.LOGIN_ACCOUNT_TYPE));
	}

	@Test
	public void twoDifferentDrawingsAreRefusedAndDrawingStartsOver() throws Exception {
		draw(container(), 1, 2, 3, 6);
		draw(container(), 1, 4, 7, 8);
		assertEquals("与上一次绘制不一致，请重新绘制", tip());
		// After a mismatch the password popup is never created.
		assertEquals(null, BaseActivity.mHPopupWindow);
		draw(container(), 1, 4, 7, 8);
		// The third drawing counts as a first drawing again.
		assertEquals("请再次绘制解锁图案", tip());
	}

	@Test
	public void aWrongLoginPasswordIsRefusedByTheServer() throws Exception {
		draw(container(), 2, 5, 8, 9);
		draw(container(), 2, 5, 8, 9);
		typeLoginPassword("654321");
		TestServer.idleUntil(() -> "登录密码错误".equals(tip()));
		assertEquals("登录密码错误", tip());
		// The server's gesture stays empty after the refused password.
		assertEquals("", serverGesture());
		assertFalse(activity.isFinishing());
		assertEquals("", new SharedPreferencesUtil(App.getInstance(), Constants.SP_NAME).getStringByKey(Constants.GESTURE_PASSWORD));
	}
}
