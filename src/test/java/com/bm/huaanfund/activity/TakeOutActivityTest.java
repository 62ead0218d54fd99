/*
 * Tests withdrawals on the transfer-out screen against the local fund server: the real-time mode,
 * the normal mode picked on the mode screen with a dynamic password, refused inputs, and choosing
 * another card. A shared helper walks one withdrawal through the confirm dialog, the optional
 * dynamic password and the trade-password keypad to the success screen. The tests rebuild that
 * screen from its intent to read the shown mode and amount. Server state is read and edited
 * through StorageActivityTest.customer.
 */
package com.bm.huaanfund.activity;

import static com.bm.huaanfund.activity.StorageActivityTest.customer;
import static com.bm.huaanfund.activity.StorageActivityTest.dialogWith;
import static com.bm.huaanfund.activity.StorageActivityTest.text;
import static com.bm.huaanfund.activity.StorageActivityTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import fundserver.AccountFunctions;
import fundserver.FundServer;

@RunWith(RobolectricTestRunner.class)
public class TakeOutActivityTest {
	private FundServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		StorageActivityTest.logIn();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Opens the screen, waits for the maximum amount from the server and checks that the seeded
	 * first card is shown.
	 */
	private TakeOutActivity open() throws Exception {
		TakeOutActivity a = Robolectric.buildActivity(TakeOutActivity.class).setup().get();
		TestServer.idleUntil(() -> text(a, R.id.max_amount).length() > 0);
		assertEquals("中国工商银行(尾号3445)", text(a, R.id.bank_name));
		return a;
	}

	/** Confirms the amount, types the trade password and returns the success screen's intent. */
	private Intent withdraw(TakeOutActivity a, String amount, boolean dynamic) throws Exception {
		((EditText) a.findViewById(R.id.edit_input)).setText(amount);
		a.findViewById(R.id.btn_confirm).performClick();
		// Confirming shows a dialog first, and its sure button must be pressed before the flow
		// continues.
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.tk_dialog_sure).performClick();
		// In the dynamic-password flow the dialog's input takes the code the server sent to the
		// seeded phone 13800138000, and the test then waits for the keypad popup.
		if (dynamic) {
			Dialog input = dialogWith("动态口令已发送至您的预留手机，2分钟内有效");
			((EditText) input.findViewById(R.id.al_input)).setText(AccountFunctions.smsCode(server, "13800138000"));
			input.findViewById(R.id.tk_dialog_sure).performClick();
			TestServer.idleUntil(() -> BaseActivity.mHPopupWindow != null);
		}
		typePassword("147258");
		Intent[] next = new Intent[1];
		TestServer.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals(TakeOutSuccessActivity.class.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	/**
	 * First entry of the customer's transactions; each test here makes at most one withdrawal, so
	 * it is the one just made.
	 */
	private JsonObject lastRecord() {
		return customer(server).getAsJsonArray("transactions").get(0).getAsJsonObject();
	}

	@Test
	public void realTimeWithdrawalLowersTheUsableShareAndShowsModeAndAmount() throws Exception {
		TakeOutActivity a = open();
		// The usable share equals the seeded balance of 10000.00.
		assertEquals("10000.00", text(a, R.id.tv_usable_amount));
		// With no mode chosen the withdrawal is real-time: 10000.00 − 300 = 9700.00, code 024,
		// tradeStyid "1".
		Intent done = withdraw(a, "300", false);
		assertEquals("9700.00", customer(server).get("balance").getAsString());
		assertEquals("024", lastRecord().get("txCode").getAsString());
		assertEquals("1", lastRecord().get("tradeStyid").getAsString());
		Activity s = Robolectric.buildActivity(TakeOutSuccessActivity.class, done).setup().get();
		assertEquals("实时到账(当天无收益)", text(s, R.id.tv_mode));
		assertEquals("300.00元", text(s, R.id.tv_takeout_amount));
	}

	@Test
	public void normalWithdrawalChosenOnTheModeScreenWithTheDynamicPassword() throws Exception {
		TakeOutActivity a = open();
		a.findViewById(R.id.rl_deal_mode).performClick();
		Intent modeIntent = shadowOf(a).getNextStartedActivity();
		TakeOutModeActivity m = Robolectric.buildActivity(TakeOutModeActivity.class, modeIntent).setup().get();
		ListView list = (ListView) m.findViewById(R.id.listview);
		// Row 1's date is filled in from the server later, so the test waits for it.
		TestServer.idleUntil(() -> ((Map<?, ?>) list.getAdapter().getItem(1)).get("date").toString().length() > 0);
		// Clicking row 1 picks the normal mode, and the mode screen finishes with RESULT_OK.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
		// The two activities are built separately, so the mode screen's result is handed to the
		// withdrawal screen by hand.
		shadowOf(a).receiveResult(modeIntent, Activity.RESULT_OK, shadowOf(m).getResultIntent());
		assertEquals("普通到账(当天有收益)", text(a, R.id.tv_mode));
		assertEquals(((Map<?, ?>) list.getAdapter().getItem(1)).get("date"), text(a, R.id.tv_date));

		// 10000.00 − 6000 = 4000.00, recorded with tradeStyid "0".
		Intent done = withdraw(a, "6000", true);
		assertEquals("4000.00", customer(server).get("balance").getAsString());
		assertEquals("0", lastRecord().get("tradeStyid").getAsString());
		Activity s = Robolectric.buildActivity(TakeOutSuccessActivity.class, done).setup().get();
		assertEquals("普通到账(当天有收益)", text(s, R.id.tv_mode));
		assertEquals("6000.00元", text(s, R.id.tv_takeout_amount));
	}

	@Test
	public void emptyAmountOverUsableOverTheLimitAndAWrongPasswordAreRefused() throws Exception {
		// A balance of 80000.00 puts the 50000 card limit below the usable share, so both refusals
		// can be reached.
		customer(server).addProperty("balance", "80000.00");
		TakeOutActivity a = open();
		a.findViewById(R.id.btn_confirm).performClick();
		assertEquals("请输入转出金额", text(a, R.id.tv_errorinfo));
		((EditText) a.findViewById(R.id.edit_input)).setText("90000");
		a.findViewById(R.id.btn_confirm).performClick();
		// 90000 exceeds both the usable share and the card limit, and the usable-share message is
		// the one shown.
		assertEquals("转出金额超过可用份额80000.00元", text(a, R.id.tv_errorinfo));
		((EditText) a.findViewById(R.id.edit_input)).setText("60000");
		a.findViewById(R.id.btn_confirm).performClick();
		assertEquals("超过该卡单笔限额5万元", text(a, R.id.tv_errorinfo));

		((EditText) a.findViewById(R.id.edit_input)).setText("100");
		a.findViewById(R.id.btn_confirm).performClick();
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.tk_dialog_sure).performClick();
		typePassword("000000");
		// A wrong trade password leaves the balance and the transactions unchanged.
		dialogWith("交易密码错误");
		assertEquals("80000.00", customer(server).get("balance").getAsString());
		assertEquals(0, customer(server).getAsJsonArray("transactions").size());
	}

	@Test
	public void theCardChooserAsksForAWithdrawalCardAndReturnsTheChoice() throws Exception {
		// The second card lets the chooser offer two rows.
		StorageActivityTest.addSecondCard(server);
		TakeOutActivity a = open();
		a.findViewById(R.id.rl_bankname).performClick();
		Intent choose = shadowOf(a).getNextStartedActivity();
		ChooseCardActivity c = Robolectric.buildActivity(ChooseCardActivity.class, choose).setup().get();
		assertEquals("请选择转出资金到账的银行卡", text(c, R.id.tv_info));
		ListView list = (ListView) c.findViewById(R.id.listview);
		TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// Row 1 is the added card; its result is delivered by hand, and the test then waits for
		// the tail 1234.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		shadowOf(a).receiveResult(choose, Activity.RESULT_OK, shadowOf(c).getResultIntent());
		TestServer.idleUntil(() -> text(a, R.id.bank_name).contains("1234"));
		assertEquals("中国建设银行(尾号1234)", text(a, R.id.bank_name));
	}
}
