/*
 * Covers the card screens for a customer logged in before each test, with LoginBean.loginAccount
 * set to the same ID and cleared afterwards. The tests check the screens and the server's JSON
 * state, taking the first stored customer as the logged-in one. filled waits for a list's adapter
 * to have rows, row builds a fresh view from that adapter, fillAndPay drives the add-card form up
 * to its keyboard popup and types the trade password through the keyboard's listener, and
 * enterCode types a right or wrong SMS code into the latest dialog.
 */
package com.bm.huaanfund.activity;

import static com.bm.huaanfund.activity.AccountFlowTest.dialogMessage;
import static com.bm.huaanfund.activity.AccountFlowTest.login;
import static com.bm.huaanfund.activity.AccountFlowTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.bean.BankCardListBean;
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

import fundserver.AccountFunctions;
import java.util.HashMap;
import java.util.Map;

import fundserver.FundServer;

/** The bank cards of the logged-in customer: list with plans, manage, add, choose. */
@RunWith(RobolectricTestRunner.class)
public class BankCardsTest {
	private static final String ID = "110101199001011234";
	private static final String CCB = "6227001234567890123";
	/**
	 * The SMS code is looked up on the server under this number.
	 */
	private static final String PHONE = "13900001111";
	private FundServer server;

	@Before
	public void logIn() throws Exception {
		server = TestServer.start();
		assertEquals(Constants.SUCCESS, login(ID, "123456").code);
		LoginBean.loginAccount = ID;
	}

	@After
	public void stopServer() {
		server.stop();
		LoginBean.loginAccount = null;
	}

	private JsonObject customer() {
		return server.state.getAsJsonArray("customers").get(0).getAsJsonObject();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static View row(ListView list, int position) {
		// A null convertView makes the adapter build a new view from its current data, so the text
		// is up to date without a layout pass.
		return list.getAdapter().getView(position, null, list);
	}

	private static ListView filled(final Activity a, int id) throws Exception {
		final ListView list = (ListView) a.findViewById(id);
		// Waits until the adapter is set and has a row; the wait gives up after 200 polls.
		TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	@Test
		public void cardsWithTheirPlanStateAndTheSwitchPausesThePlan() throws Exception {
		Map<String, String> open = new HashMap<String, String>();
		open.put("bankacc", "6222020200112233445");
		open.put("amount", "500");
		open.put("termtype", "0");
		open.put("terms", "1");
		open.put("z_password", "147258");
		// Opens a plan on the customer's card first, so the list has a plan state to show.
		RecordsTestSupport.send(Constants.HandleTag.SAVE_MONEY_OPEN, open);
		// The wait below reads this object again, so it relies on the server changing the plan in
		// place.
		JsonObject plan = customer().getAsJsonArray("plans").get(0).getAsJsonObject();
		final BankCardListActivity screen = Robolectric.buildActivity(BankCardListActivity.class).setup().get();
		ListView withPlan = filled(screen, R.id.listview);
		assertEquals(1, withPlan.getAdapter().getCount());
		assertEquals("已开通", text(row(withPlan, 0), R.id.tv_type));
		// The tail number is the last four digits: 6222020200112233445 gives 3445.
		assertEquals("尾号3445", text(row(withPlan, 0), R.id.tail_number));

		// Clicking the item expands it; the row is rebuilt to see the edit area.
		withPlan.performItemClick(row(withPlan, 0), 0, 0);
				View detail = row(withPlan, 0);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_edit).getVisibility());
		// The day comes from the characters after index 6 of nextDate; parseInt drops a leading
		// zero, so 05 becomes 5.
		assertEquals("每月" + Integer.parseInt(plan.get("nextDate").getAsString().substring(6)) + "日转入500.00元",
				text(detail, R.id.tv_info));
		// The row's button pauses the plan, which the server marks with state 1.
		detail.findViewById(R.id.btn).performClick();
		TestServer.idleUntil(() -> "1".equals(plan.get("state").getAsString()));
		assertEquals("1", plan.get("state").getAsString());
		// The list and row are fetched again on each poll so the refreshed adapter data is read.
		TestServer.idleUntil(() -> "已暂停".equals(text(row((ListView) screen.findViewById(R.id.listview), 0), R.id.tv_type)));
		assertEquals("已暂停", text(row((ListView) screen.findViewById(R.id.listview), 0), R.id.tv_type));
	}

	@Test
	public void manageShowsCardsWithLimitsAndOpensAddCard() throws Exception {
		BankCardManageActivity screen = Robolectric.buildActivity(BankCardManageActivity.class).setup().get();
		View card = row(filled(screen, R.id.listview), 0);
		assertEquals("中国工商银行", text(card, R.id.bank_name));
		assertEquals("单笔限额50000元", text(card, R.id.once_amount));
		assertEquals("单月限额1000000元", text(card, R.id.once_month));
		screen.findViewById(R.id.ll_btn).performClick();
		assertEquals(BankAddCardActivity.class.getName(), next(screen).getComponent().getClassName());
	}

	/** Card, phone and agreement, next, then the trade password on the keypad. */
	private BankAddCardActivity fillAndPay(String card, String tradePassword) throws Exception {
		final BankAddCardActivity screen = Robolectric.buildActivity(BankAddCardActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.edit_card)).setText(card);
		((EditText) screen.findViewById(R.id.phone_number)).setText(PHONE);
		screen.findViewById(R.id.rl_read).performClick();
		screen.findViewById(R.id.btn_next).performClick();
		TestServer.idleUntil(() -> BaseActivity.mHPopupWindow != null && BaseActivity.mHPopupWindow.isShowing());
		KeyboardView view = (KeyboardView) BaseActivity.mHPopupWindow.getContentView().findViewById(R.id.keyboard_view);
		// getOnKeyboardActionListener is not public, so reflection is used to reach the listener
		// the popup installed.
		Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
		m.setAccessible(true);
		KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) m.invoke(view);
		// Cleared so a later call waits for a new popup instead of seeing this one.
		BaseActivity.mHPopupWindow = null;
		for (char c : tradePassword.toCharArray()) {
			// Each char is passed as its key code, so '1' arrives as 49.
			keys.onKey(c, null);
		}
		return screen;
	}

	/** The code sent to the phone (or a wrong one) in the SMS dialog. */
	private void enterCode(boolean right) throws Exception {
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.al_input).getVisibility() == View.VISIBLE);
		String sent = AccountFunctions.smsCode(server, PHONE);
		// A wrong code differs from the sent one: 111111 if it is 000000, otherwise 000000.
		String code = right ? sent : sent.equals("000000") ? "111111" : "000000";
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.al_input)).setText(code);
		ShadowDialog.getLatestDialog().findViewById(R.id.tk_dialog_sure).performClick();
	}

	@Test
	public void addACardWithTradePasswordAndSmsCodeThenTheListShowsIt() throws Exception {
		BankAddCardActivity screen = fillAndPay(CCB, "147258");
		// The bank name and card type are resolved from the card number.
		assertEquals("中国建设银行 借记卡", text(screen.getWindow().getDecorView(), R.id.tv_bankname));
		enterCode(true);
		assertEquals("银行卡添加成功", dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.tk_dialog_sure).performClick();
		// Confirming the success dialog sets RESULT_OK and finishes the screen.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());

		JsonArray cards = customer().getAsJsonArray("cards");
		// The new card is appended after the existing one, at index 1.
		assertEquals(CCB, cards.get(1).getAsJsonObject().get("bankAccount").getAsString());
		BankCardManageActivity manage = Robolectric.buildActivity(BankCardManageActivity.class).setup().get();
		final ListView list = (ListView) manage.findViewById(R.id.listview);
		// Waits for a count of two, since a list with only the old card would already count as
		// filled.
		TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("尾号0123", text(row(list, 1), R.id.tail_number));
	}

	@Test
	public void unknownBankWrongTradePasswordAndWrongCodeAddNoCard() throws Exception {
		final BankAddCardActivity unknown = Robolectric.buildActivity(BankAddCardActivity.class).setup().get();
		((EditText) unknown.findViewById(R.id.edit_card)).setText("6200001234567890");
		unknown.findViewById(R.id.btn_next).performClick();
		TestServer.idleUntil(() -> unknown.findViewById(R.id.rl_banknumber_error).getVisibility() == View.VISIBLE);
		assertEquals("暂不支持该银行的银行卡", text(unknown.getWindow().getDecorView(), R.id.tv_above_error));

		fillAndPay(CCB, "111111");
		assertEquals("交易密码错误", dialogMessage());
		// A wrong trade password stops the flow before any SMS code is sent.
		assertNull(AccountFunctions.smsCode(server, PHONE));

		fillAndPay(CCB, "147258");
		enterCode(false);
		assertEquals("验证码错误，请重新输入", dialogMessage());
		// The customer still has only the card from the seed.
		assertEquals(1, customer().getAsJsonArray("cards").size());
	}

	@Test
	public void chooseACardForADepositReturnsItToTheCaller() throws Exception {
		// TAG_STORAGE picks the deposit mode, which sets the heading checked below.
		Intent intent = new Intent(App.getInstance(), ChooseCardActivity.class).putExtra("tag", ChooseCardActivity.TAG_STORAGE);
		ChooseCardActivity screen = Robolectric.buildActivity(ChooseCardActivity.class, intent).setup().get();
		ListView list = filled(screen, R.id.listview);
		assertEquals("请选择转入资金的银行卡", text(screen.getWindow().getDecorView(), R.id.tv_info));
		// In this mode the choose-or-add marker is hidden on the row.
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_choose_or_add).getVisibility());
		list.performItemClick(row(list, 0), 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		Intent result = shadowOf(screen).getResultIntent();
		// The chosen row goes back to the caller as its transactions account and the card itself.
		assertEquals("T0001", result.getStringExtra(ChooseCardActivity.RESULT_TRANSACTIONS_ACCOUNT));
		assertEquals("6222020200112233445",
				((BankCardListBean.BankCard) result.getSerializableExtra(ChooseCardActivity.RESULT_BANK_CARD)).bankAccount);
	}
}
