/*
 * Tests deposits on the transfer-in screen against the local fund server. The class also holds
 * static helpers that the other activity tests import: logging in, typing on the trade-password
 * keypad, reading view text, waiting for a dialog by its message, and reaching and editing the
 * seeded customer in the server state. Helpers that wait use TestServer.idleUntil, so they return
 * once the awaited condition holds.
 */
package com.bm.huaanfund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import fundserver.FundServer;

@RunWith(RobolectricTestRunner.class)
public class StorageActivityTest {
	/**
	 * Server for the current test; started in setUp and stopped in tearDown.
	 */
	private FundServer server;

	/** Logs the seeded customer in on a new session, as the login screen does; returns the answer. */
	static LoginBean logIn() throws Exception {
		// mHPopupWindow is static, so a keypad left open by an earlier test would survive;
		// clearing it makes later null checks reflect this test only.
		BaseActivity.mHPopupWindow = null;
		Map<String, String> params = new HashMap<String, String>();
		params.put("loginType", "1");
		params.put("loginAccountType", "0");
		params.put("loginAccount", "110101199001011234");
		params.put("z_password", "123456");
		// A one-element array lets the listener hand its answer to the polling lambda.
		final BaseBean[] answer = new BaseBean[1];
		ServerClient.post(Constants.HandleTag.LOGIN, params, true, new LoginBean(), new Response.Listener<BaseBean>() {
			@Override
			public void onResponse(BaseBean response) {
				answer[0] = response;
			}
		}, null);
		TestServer.idleUntil(() -> answer[0] != null);
		// Fails setup unless the server accepted the login.
		assertEquals(Constants.SUCCESS, answer[0].code);
		LoginBean.setLoginAccount("110101199001011234");
		LoginBean.setLoginAccountType("0");
		return (LoginBean) answer[0];
	}

	/** Types the six digits on the trade-password keypad. */
	static void typePassword(String digits) throws Exception {
		// The keypad must already be open, since typing goes through the static popup the activity
		// set.
		assertNotNull(BaseActivity.mHPopupWindow);
		KeyboardView view = (KeyboardView) BaseActivity.mHPopupWindow.getContentView().findViewById(R.id.keyboard_view);
		// getOnKeyboardActionListener is protected in KeyboardView, so reflection is used to drive
		// the keypad's own listener directly.
		Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
		m.setAccessible(true);
		KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) m.invoke(view);
		for (char c : digits.toCharArray()) {
			// Each character's code is sent as the primary key code (for example '1' as 49), with
			// no key-code array.
			keys.onKey(c, null);
		}
	}

	/**
	 * Fails with ClassCastException if the id names a view that is not a TextView, and with
	 * NullPointerException if the activity has no such view.
	 */
	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static Dialog dialogWith(String message) throws Exception {
		// Polls until the newest dialog is showing with exactly this message, so an earlier dialog
		// with other text is not mistaken for it.
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.al_message) != null
				&& message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.al_message)).getText().toString()));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Repeats the check so that the returned dialog is the one that matched.
		assertEquals(message, ((TextView) dialog.findViewById(R.id.al_message)).getText().toString());
		return dialog;
	}

	static JsonObject customer(FundServer server) {
		// Returns the first customer object itself from the server state, not a copy, so edits
		// made through it change what the server answers.
		return server.state.getAsJsonArray("customers").get(0).getAsJsonObject();
	}

	/** Binds a second card, a 中国建设银行 one ending 1234, to the seeded customer, as adding a card does. */
	static void addSecondCard(FundServer server) {
		// deepCopy leaves the first card unchanged while the copy gets a new bank, account, pay
		// seat and trade account.
		JsonObject card = customer(server).getAsJsonArray("cards").get(0).getAsJsonObject().deepCopy();
		card.addProperty("bankNo", "003");
		card.addProperty("bankName", "中国建设银行");
		card.addProperty("bankAccount", "6227001234567891234");
		card.addProperty("paySeatNo", "P003");
		card.addProperty("tradeAccount", "T0001-2");
		// Appending makes the new card the customer's second card.
		customer(server).getAsJsonArray("cards").add(card);
	}

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		logIn();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private StorageActivity open() throws Exception {
		StorageActivity a = Robolectric.buildActivity(StorageActivity.class).setup().get();
		// Waits for the card tail and the date line, both filled from server answers.
		TestServer.idleUntil(() -> text(a, R.id.tv_tailnumber).length() > 0 && text(a, R.id.date_account).length() > 0);
		// These are the seeded first card's bank, tail 3445 and single-transfer limit 50000.
		assertEquals("中国工商银行", text(a, R.id.bank_name));
		assertEquals("3445", text(a, R.id.tv_tailnumber));
		assertEquals("50000", text(a, R.id.once_amount));
		return a;
	}

	@Test
	public void depositWithTheTradePasswordRaisesTheBalanceRecordsItAndShowsItsDates() throws Exception {
		StorageActivity a = open();
		((EditText) a.findViewById(R.id.edit_input)).setText("1234.50");
		a.findViewById(R.id.btn_confirm).performClick();
		// 147258 is the seeded trade password.
		typePassword("147258");
		Intent[] next = new Intent[1];
		TestServer.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals(StorageSuccessActivity.class.getName(), next[0].getComponent().getClassName());

		JsonObject c = customer(server);
		// The seeded 10000.00 plus 1234.50 gives 11234.50.
		assertEquals("11234.50", c.get("balance").getAsString());
		JsonArray records = c.getAsJsonArray("transactions");
		assertEquals(1, records.size());
		JsonObject r = records.get(0).getAsJsonObject();
		// The deposit adds exactly one transfer-in record: code 022, amount 1234.50, trade account
		// T0001.
		assertEquals("022", r.get("txCode").getAsString());
		assertEquals("转入", r.get("txName").getAsString());
		assertEquals("1234.50", r.get("subamt").getAsString());
		assertEquals("T0001", r.get("transactionsAccount").getAsString());

		StorageSuccessActivity s = Robolectric.buildActivity(StorageSuccessActivity.class, next[0]).setup().get();
		assertEquals("1234.50元", text(s, R.id.tv_number));
		String t = r.get("transactionsDate").getAsString();
		// The record date is yyyyMMdd, and the success screen shows it as yyyy-MM-dd.
		assertEquals(t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6), text(s, R.id.tv_storage_date));
		// The dates share one zero-padded format, so string order matches date order: earning date
		// after deposit date, income date after earning date.
		assertTrue(text(s, R.id.tv_makemoney_date).compareTo(text(s, R.id.tv_storage_date)) > 0);
		assertTrue(text(s, R.id.tv_income_date).compareTo(text(s, R.id.tv_makemoney_date)) > 0);
	}

	@Test
	public void emptyAmountOverTheLimitAndAWrongTradePasswordAreRefusedAndMoveNoMoney() throws Exception {
		StorageActivity a = open();
		// An empty amount sets the error text and opens no keypad.
		a.findViewById(R.id.btn_confirm).performClick();
		assertEquals("请输入转入金额", text(a, R.id.tv_error_info));
		assertNull(BaseActivity.mHPopupWindow);

		((EditText) a.findViewById(R.id.edit_input)).setText("60000");
		assertEquals(View.VISIBLE, a.findViewById(R.id.rl_error).getVisibility());
		assertEquals("超过该卡单笔限额50000元", text(a, R.id.tv_error_1) + text(a, R.id.tv_error_amount) + text(a, R.id.tv_error_2));
		// Confirming an amount over the limit opens no keypad.
		a.findViewById(R.id.btn_confirm).performClick();
		assertNull(BaseActivity.mHPopupWindow);

		((EditText) a.findViewById(R.id.edit_input)).setText("100");
		a.findViewById(R.id.btn_confirm).performClick();
		// A wrong trade password shows the error dialog and leaves the balance and the
		// transactions as seeded.
		typePassword("000000");
		dialogWith("交易密码错误");
		assertEquals("10000.00", customer(server).get("balance").getAsString());
		assertEquals(0, customer(server).getAsJsonArray("transactions").size());
	}
}
