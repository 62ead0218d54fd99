/*
 * Tests LoginActivity opened as from a launch with no ID types loaded, so the screen fetches them
 * itself. Setup clears the static login fields and waits for the type label. The tests cover
 * choosing an ID type in a popup, logging in on a renewed session key, and what gets remembered in
 * shared preferences. They also check the server's error message, the local checks for empty
 * fields, and the password toggle, the clear button, the register link and leaving with two back
 * presses.
 */
package com.bm.huaanfund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fundserver.FundServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private FundServer server;
	private LoginActivity login;

	@Before
	public void start() throws Exception {
		server = TestServer.start();
		// Login state is static and is cleared so that no earlier test leaves an account behind.
		LoginBean.setLoginAccount(null);
		LoginBean.setLoginAccountType(null);
		// No ID types from a launch: the login screen fetches them itself.
		App.idTypeListBeen.detail = null;
		// The isLaunch extra matches the intent that LaunchActivity sends.
		Intent intent = new Intent(App.getInstance(), LoginActivity.class).putExtra("isLaunch", "isLaunch");
		login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		// The type label fills in only after the server's ID types arrive.
		TestServer.idleUntil(() -> text(R.id.leixing_text).length() > 0);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private String text(int id) {
		return ((TextView) login.findViewById(id)).getText().toString();
	}

	private void logIn(String idNo, String password) {
		((EditText) login.findViewById(R.id.login_card)).setText(idNo);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.login_btn).performClick();
	}

	private SharedPreferencesUtil sp() {
		return new SharedPreferencesUtil(App.getInstance(), Constants.SP_NAME);
	}

	@Test
	public void logsInWithTheChosenIdTypeOnARenewedKeyAndOpensMainRemembered() throws Exception {
		assertEquals("身份证", text(R.id.leixing_text));
		login.findViewById(R.id.rl_type).performClick();
		ListView types = (ListView) shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		assertEquals(5, types.getAdapter().getCount());
		// Position 1 selects 护照. The test then picks position 0 again, so the login below goes out
		// with the type stored as 0.
		types.performItemClick(null, 1, 1);
		assertEquals("护照", text(R.id.leixing_text));
		login.findViewById(R.id.rl_type).performClick();
		((ListView) shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.listview))
				.performItemClick(null, 0, 0);

		// The session is expired first, so the login must obtain a new key before it succeeds.
		server.expireSessions();
		logIn("110101199001011234", "123456");
		// The ID field is shown in groups of four separated by spaces, while the stored account
		// has no spaces.
		assertEquals("1101 0119 9001 0112 34", text(R.id.login_card));
		final Intent[] next = new Intent[1];
		TestServer.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(login.isFinishing());
		assertEquals("110101199001011234", LoginBean.loginAccount);
		assertEquals("0", LoginBean.loginAccountType);
		assertEquals("110101199001011234", sp().getStringByKey(Constants.LOGIN_ACCOUNT));
		// The customer number, name and fund account come from the server's login reply and are
		// saved in preferences.
		assertEquals("C0001", sp().getStringByKey(Constants.CUSTOMER_NO));
		assertEquals("张三", sp().getStringByKey(Constants.CUSTOMER_NAME));
		assertEquals("F0000000001", sp().getStringByKey(Constants.FUND_ACCOUNT_ELEVEN));
		assertTrue(sp().getBooleanByKey(Constants.LOGIN_STATE));
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndRemembersNothing() throws Exception {
		logIn("110101199001011234", "654321");
		// The button is disabled while the request runs. Waiting until it is enabled again means
		// the reply has been handled.
		TestServer.idleUntil(() -> login.findViewById(R.id.login_btn).isEnabled());
		assertEquals(View.VISIBLE, login.findViewById(R.id.rl_info_error).getVisibility());
		assertEquals("证件号码或登录密码错误", text(R.id.info_error_txt));
		assertNull(LoginBean.loginAccount);
		// Nothing is written to preferences on a failed login.
		assertEquals("", sp().getStringByKey(Constants.LOGIN_ACCOUNT));
		assertFalse(sp().getBooleanByKey(Constants.LOGIN_STATE));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyIdNumberOrPasswordShowsTheErrorLineWithoutARequest() {
		logIn("", "123456");
		assertEquals("请输入证件号码", text(R.id.info_error_txt));
		assertEquals(View.VISIBLE, login.findViewById(R.id.rl_info_error).getVisibility());
		logIn("110101199001011234", "");
		assertEquals("请输入登录密码", text(R.id.info_error_txt));
		// The button stays enabled because no request was sent.
		assertTrue(login.findViewById(R.id.login_btn).isEnabled());
		((EditText) login.findViewById(R.id.login_password)).setText("1");
		// Typing into the password field hides the error line again.
		assertEquals(View.GONE, login.findViewById(R.id.rl_info_error).getVisibility());
	}

	@Test
	public void passwordShowsAndHidesIdClearsRegisterOpensAccountBackTwiceLeaves() {
		EditText password = (EditText) login.findViewById(R.id.login_password);
		// The first click shows the password as plain text, and the second hides it again.
		login.findViewById(R.id.login_hidepassword).performClick();
		assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		login.findViewById(R.id.login_hidepassword).performClick();
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

		((EditText) login.findViewById(R.id.login_card)).setText("1101");
		login.findViewById(R.id.login_del).performClick();
		assertEquals("", text(R.id.login_card));

		login.findViewById(R.id.login_register).performClick();
		assertEquals("com.bm.huaanfund.activity.AccountActivity",
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		// The first back press only shows a toast. The second press comes straight after it and
		// finishes the activity.
		login.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		login.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertTrue(login.isFinishing());
	}
}
