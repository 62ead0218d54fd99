/*
 * Drives the account-opening screens against the in-process server, started fresh before each test
 * and stopped after, and checks both what the screens show and what the server stores. The static
 * helpers are also used by other screen tests: next waits for and takes the next started intent,
 * type fills the six password boxes, dialogMessage reads the latest dialog's text, and post and
 * login send a request straight through ServerClient and wait for the answer.
 */
package com.bm.huaanfund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.views.MDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import fundserver.AccountFunctions;
import fundserver.FundServer;
import fundserver.LoginFunctions;

/** Opening an account (AccountActivity → PhoneCheck → the two password screens → succeeded). */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
	/**
	 * Password boxes in entry order; type puts the i-th digit into the i-th id.
	 */
	static final int[] BOXES = { R.id.ps_one, R.id.ps_two, R.id.ps_three, R.id.ps_four, R.id.ps_five, R.id.ps_six };
	private FundServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
		// The logged-in account is static, so it is cleared to keep it from leaking into the next
		// test.
		LoginBean.loginAccount = null;
	}

	static Intent next(final Activity activity) throws Exception {
		final Intent[] next = new Intent[1];
		// The one-element array lets the lambda store the intent; taking it removes it from
		// Robolectric's queue, so each intent is returned only once.
		TestServer.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		// Fails when nothing was started within the wait of at most 200 polls.
		assertNotNull(next[0]);
		return next[0];
	}

	/**
	 * digits needs at least six characters, one per box; the final idle runs work the boxes'
	 * listeners posted to the main looper.
	 */
	static void type(Activity activity, String digits) {
		for (int i = 0; i < BOXES.length; i++) {
			((EditText) activity.findViewById(BOXES[i])).setText(digits.substring(i, i + 1));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String dialogMessage() throws Exception {
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		return ((TextView) dialog.findViewById(R.id.al_message)).getText().toString();
	}

	static BaseBean post(String tag, Map<String, String> params, BaseBean bean) throws Exception {
		final BaseBean[] answer = new BaseBean[1];
		// A failure fills in an empty BaseBean so the wait still ends instead of running out.
		ServerClient.post(tag, params, true, bean, r -> answer[0] = r, e -> answer[0] = new BaseBean());
		TestServer.idleUntil(() -> answer[0] != null);
		return answer[0];
	}

	static BaseBean login(String idNo, String password) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("loginType", "1");
		params.put("loginAccountType", "0");
		params.put("loginAccount", idNo);
		params.put("z_password", password);
		return post(Constants.HandleTag.LOGIN, params, new LoginBean());
	}

	private void setText(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Fills the account screen with this card and goes on to the phone check. */
	private Intent toPhoneCheck(String card) throws Exception {
		final AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
		// Waits until the card-type name has been loaded before typing.
		TestServer.idleUntil(() -> ((TextView) account.findViewById(R.id.card_name)).getText().length() > 0);
		assertEquals("身份证", ((TextView) account.findViewById(R.id.card_name)).getText().toString());
		setText(account, R.id.edit_card, card);
		// With only the card filled in, next looks up the card's bank; the bank row becomes
		// visible once the answer is in.
		account.findViewById(R.id.btn_next).performClick();
		TestServer.idleUntil(() -> account.findViewById(R.id.rl_bank_logo).getVisibility() == View.VISIBLE);
		assertEquals("中国工商银行", ((TextView) account.findViewById(R.id.txt_bank)).getText().toString());
		setText(account, R.id.edit_name, "李四");
		setText(account, R.id.account_card, "110101199202023456");
		setText(account, R.id.edit_phone, "13900139000");
		account.findViewById(R.id.rl_select).performClick();
		account.findViewById(R.id.rl_select_1).performClick();
		account.findViewById(R.id.btn_next).performClick();
		// The second next, with all fields filled, starts the phone check.
		Intent check = next(account);
		assertEquals(PhoneCheckActivity.class.getName(), check.getComponent().getClassName());
		return check;
	}

	private Activity checkCode(Intent check, String code) {
		PhoneCheckActivity phone = Robolectric.buildActivity(PhoneCheckActivity.class, check).setup().get();
		// The number is masked to its first three and last four digits: 13900139000 shows as
		// 139****9000.
		assertEquals("139****9000", ((TextView) phone.findViewById(R.id.txt_phone)).getText().toString());
		setText(phone, R.id.edit_check, code);
		phone.findViewById(R.id.btn_next).performClick();
		return phone;
	}

	@Test
	public void openAccountThroughPhoneCheckAndTradePasswordThenLogIn() throws Exception {
		Intent check = toPhoneCheck("6222020200998877665");
		// The code is read from the server's state, so the test works with whatever code it
		// generated.
		Intent pwd = next(checkCode(check, AccountFunctions.smsCode(server, "13900139000")));
		assertEquals(AccountPwdActivity.class.getName(), pwd.getComponent().getClassName());

		Activity first = Robolectric.buildActivity(AccountPwdActivity.class, pwd).setup().get();
		assertEquals("设置交易密码", ((TextView) first.findViewById(R.id.tv_top_title)).getText().toString());
		first.findViewById(R.id.ps_two).performClick();
		type(first, "135790");
		Intent again = next(first);
		// The first password travels to the confirmation screen in the ack extra.
		assertEquals("135790", again.getStringExtra("ack"));

		Activity second = Robolectric.buildActivity(AccountPwdAgainActivity.class, again).setup().get();
		type(second, "135790");
		Intent succeed = next(second);
		AccountSucceedActivity done = Robolectric.buildActivity(AccountSucceedActivity.class, succeed).setup().get();

		JsonObject customer = LoginFunctions.findCustomer(server, "0", "110101199202023456");
		assertEquals("李四", customer.get("name").getAsString());
		assertEquals("6222020200998877665",
				customer.getAsJsonArray("cards").get(0).getAsJsonObject().get("bankAccount").getAsString());
		String fundAccount = customer.get("fundAccount").getAsString();
		assertEquals("基金账号    " + fundAccount, ((TextView) done.findViewById(R.id.txt_icon)).getText().toString());
		// Bank name plus the card's last five digits: 6222020200998877665 gives 77665.
		assertEquals("中国工商银行(77665)", ((TextView) done.findViewById(R.id.txt_card)).getText().toString());

		done.findViewById(R.id.next).performClick();
		assertEquals(MainActivity.class.getName(), next(done).getComponent().getClassName());
		// Logging in with the new trade password succeeds only if the server stored the account
		// with it.
		assertEquals(Constants.SUCCESS, login("110101199202023456", "135790").code);
	}

	@Test
	public void refusedCardWrongCodeWeakAndDifferentPasswordsShowTheirMessages() throws Exception {
		final AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
		// This card is refused as a credit card, which the error row then shows.
		setText(account, R.id.edit_card, "6225750011223344");
		account.findViewById(R.id.btn_next).performClick();
		TestServer.idleUntil(() -> account.findViewById(R.id.rl_error).getVisibility() == View.VISIBLE);
		assertEquals("信用卡不能用于开户，请使用借记卡", ((TextView) account.findViewById(R.id.error_txt)).getText().toString());

		Intent check = toPhoneCheck("6222020200998877665");
		String code = AccountFunctions.smsCode(server, "13900139000");
		// Picks a code that surely differs from the sent one: 111111 when the real code is 000000,
		// otherwise 000000.
		checkCode(check, code.equals("000000") ? "111111" : "000000");
		assertEquals("验证码错误，请重新输入", dialogMessage());

		// The same phone-check intent is reused, so a new screen is built and given the right
		// code.
		Intent pwd = next(checkCode(check, code));
		Activity first = Robolectric.buildActivity(AccountPwdActivity.class, pwd).setup().get();
		type(first, "123456");
		// MDialog.txt is static, so each assertion reads the message left by the password just
		// typed.
		assertEquals("交易密码不能为A12345、B23456、C34567等类似密码", MDialog.txt.getText().toString());
		type(first, "888888");
		assertEquals("交易密码不能为A11111、B22222、C33333等类似密码", MDialog.txt.getText().toString());
		type(first, "135790");
		Intent again = next(first);
		assertEquals("135790", again.getStringExtra("ack"));
		Activity second = Robolectric.buildActivity(AccountPwdAgainActivity.class, again).setup().get();
		type(second, "135791");
		assertEquals("两次输入的交易密码不一致，请重新输入", MDialog.txt.getText().toString());
		// No customer exists because the confirmation failed.
		assertTrue(LoginFunctions.findCustomer(server, "0", "110101199202023456") == null);
	}
}
