/*
 * Exercises the automatic saving plan screens against the server. A plan is filled in on
 * AddSaveMoneyPlanActivity with a card, an amount and a period, then confirmed with the trade
 * password. The flow then follows the success page into AutoSaveMoneyActivity and the bank card
 * list. setUp logs in through StorageActivityTest and writes the login state to SharedPreferences.
 * fill() builds and drives the plan page, confirmWith() submits it, and act() works the pause,
 * resume, modify and delete buttons of a listed plan. Results are checked on screen and in the
 * plans array of the server's first customer.
 */
package com.bm.huaanfund.activity;

import static com.bm.huaanfund.activity.StorageActivityTest.customer;
import static com.bm.huaanfund.activity.StorageActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fundserver.FundServer;

@RunWith(RobolectricTestRunner.class)
public class SaveMoneyPlanTest {
	private FundServer server;

	/**
	 * Besides the server login, the LOGIN_STATE flag in SharedPreferences must be true. The last
	 * test sets it false to get the not-logged-in dialog.
	 */
	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		StorageActivityTest.logIn();
		loginState(true);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** What the login screen keeps in SharedPreferences. */
	private static void loginState(boolean loggedIn) {
		// commit() writes synchronously, so the flag and the fund account are in place before the
		// next activity is built.
		RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(Constants.LOGIN_STATE, loggedIn).putString(Constants.FUND_ACCOUNT_ELEVEN, "F0000000001")
				.commit();
	}

	private JsonArray plans() {
		// The plans the server holds for the seeded customer; an empty array means no plan was
		// opened.
		return customer(server).getAsJsonArray("plans");
	}

	/** The plan page with its card shown, the amount typed and the period picked on the picker. */
	private AddSaveMoneyPlanActivity fill(String amount, String period) throws Exception {
		return fill(null, "中国工商银行", "3445", amount, period);
	}

	private AddSaveMoneyPlanActivity fill(Intent intent, String bank, String tail, String amount, String period)
			throws Exception {
		AddSaveMoneyPlanActivity a = Robolectric.buildActivity(AddSaveMoneyPlanActivity.class, intent).setup().get();
		// The card fields fill in only after the server answers, so the wait is on the tail number
		// text.
		TestServer.idleUntil(() -> text(a, R.id.tail_num).length() > 0);
		assertEquals(bank, text(a, R.id.bank_name));
		assertEquals(tail, text(a, R.id.tail_num));
		((EditText) a.findViewById(R.id.count_edittext)).setText(amount);
		if (period != null) {
			// the picker offers the periods the server has, once its list has come
			java.lang.reflect.Field terms = AddSaveMoneyPlanActivity.class.getDeclaredField("saveMoneyOpenList");
			terms.setAccessible(true);
			TestServer.idleUntil(() -> !((java.util.List<?>) terms.get(a)).isEmpty());
			a.findViewById(R.id.rl_date).performClick();
			Dialog d = ShadowDialog.getLatestDialog();
			NumberPicker p = (NumberPicker) d.findViewById(R.id.picker);
			// The picker is set by label: setValue gets the index of the period among the
			// displayed values. If 季 were listed second, that index would be 1.
			p.setValue(java.util.Arrays.asList(p.getDisplayedValues()).indexOf(period));
			d.findViewById(R.id.pw_sure).performClick();
			// Confirming the dialog copies the chosen label into save_date.
			assertEquals(period, text(a, R.id.save_date));
		}
		return a;
	}

	private static void confirmWith(AddSaveMoneyPlanActivity a, String password) throws Exception {
		a.findViewById(R.id.confirm_savemoney).performClick();
		// Points the static BaseActivity.mHPopupWindow at a keyboard anchored on this page before
		// the password is typed.
		BaseActivity.mHPopupWindow = KeyboardPopupWindow.getInstance(a, a.findViewById(R.id.ll_buy_hager));
		StorageActivityTest.typePassword(password);
	}

	@Test
	public void openAPlanShowsItOnTheSuccessPageAndInThePlanList() throws Exception {
		StorageActivityTest.addSecondCard(server);
		AddSaveMoneyPlanActivity a = fill("500", "季");
		a.findViewById(R.id.bankname_layout).performClick();
		android.widget.PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView cards = (ListView) pw.getContentView().findViewById(R.id.listview);
		// each row shows its own card; the page keeps the chosen one until a row is tapped
		View second = cards.getAdapter().getView(1, null, cards);
		assertEquals("中国建设银行", ((TextView) second.findViewById(R.id.bank_name)).getText().toString());
		assertEquals("1234", ((TextView) second.findViewById(R.id.tail_num)).getText().toString());
		assertEquals("中国工商银行", text(a, R.id.bank_name));
		assertEquals("3445", text(a, R.id.tail_num));
		cards.getAdapter().getView(0, null, cards).findViewById(R.id.item_layout).performClick();
		assertTrue(!pw.isShowing());
		confirmWith(a, "147258");
		Intent[] next = new Intent[1];
		// The assignment inside the condition keeps the intent, because getNextStartedActivity
		// removes it once it is read.
		TestServer.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals(AddSaveMoneySuccessActivity.class.getName(), next[0].getComponent().getClassName());

		assertEquals(1, plans().size());
		JsonObject p = plans().get(0).getAsJsonObject();
		assertEquals("500.00", p.get("amount").getAsString());
		assertEquals("1", p.get("schedtype").getAsString());
		assertEquals("3", p.get("terms").getAsString());
		assertEquals("0", p.get("state").getAsString());
		assertEquals("6222020200112233445", p.get("bankAccount").getAsString());

		AddSaveMoneySuccessActivity s = Robolectric.buildActivity(AddSaveMoneySuccessActivity.class, next[0]).setup().get();
		assertEquals("500", text(s, R.id.tv_storage_number));
		assertEquals("中国工商银行", text(s, R.id.bank_name));
		assertEquals("3445", text(s, R.id.tail_num));
		// The success page writes the next date with dashes. Removing them must give the server's
		// eight-digit nextDate.
		assertEquals(p.get("nextDate").getAsString(), text(s, R.id.tv_save_date).replace("-", ""));
		s.findViewById(R.id.btn_iknow).performClick();
		Intent list = shadowOf(s).getNextStartedActivity();
		assertEquals(AutoSaveMoneyActivity.class.getName(), list.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP makes the plan list clear the pages above an existing copy of
		// itself instead of stacking a new one.
		assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		AutoSaveMoneyActivity m = Robolectric.buildActivity(AutoSaveMoneyActivity.class, list).setup().get();
		ListView running = (ListView) m.findViewById(R.id.listview);
		// The list fills from a server answer, so the wait is for its single row.
		TestServer.idleUntil(() -> running.getAdapter().getCount() == 1);
		View row = running.getAdapter().getView(0, null, running);
		assertEquals("500.00", ((TextView) row.findViewById(R.id.storage_number)).getText().toString());
		assertEquals("每季", ((TextView) row.findViewById(R.id.once_month)).getText().toString());
		assertEquals("进行中", ((TextView) row.findViewById(R.id.tv_one)).getText().toString());
	}

	@Test
	public void theBankCardTextOfThePlanListOpensTheCardList() throws Exception {
		AutoSaveMoneyActivity m = Robolectric.buildActivity(AutoSaveMoneyActivity.class).setup().get();
		assertEquals("银行卡", text(m, R.id.tv_right_txt));
		m.findViewById(R.id.tv_right_txt).performClick();
		assertEquals(BankCardListActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPlanOpenedFromTheCardListIsOnTheTappedCard() throws Exception {
		StorageActivityTest.addSecondCard(server);
		BankCardListActivity cards = Robolectric.buildActivity(BankCardListActivity.class).setup().get();
		ListView without = (ListView) cards.findViewById(R.id.listview_add);
		TestServer.idleUntil(() -> without.getAdapter() != null && without.getAdapter().getCount() == 2);
		without.getAdapter().getView(1, null, without).findViewById(R.id.btn).performClick();
		// The intent started from the card list is passed on, so the plan page opens on the tapped
		// card rather than the default one.
		AddSaveMoneyPlanActivity a = fill(shadowOf(cards).getNextStartedActivity(), "中国建设银行", "1234", "500", "月");
		confirmWith(a, "147258");
		TestServer.idleUntil(() -> plans().size() == 1);
		assertEquals("6227001234567891234", plans().get(0).getAsJsonObject().get("bankAccount").getAsString());
		BankCardListActivity after = Robolectric.buildActivity(BankCardListActivity.class).setup().get();
		ListView with = (ListView) after.findViewById(R.id.listview);
		TestServer.idleUntil(() -> with.getAdapter() != null && with.getAdapter().getCount() == 1);
		View row = with.getAdapter().getView(0, null, with);
		assertEquals("尾号1234", ((TextView) row.findViewById(R.id.tail_number)).getText().toString());
		assertEquals("已开通", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
	}

	/** Clicks a button of the first running plan and confirms with the trade password. */
	private void act(AutoSaveMoneyActivity m, int button, String state) throws Exception {
		ListView running = (ListView) m.findViewById(R.id.listview);
		running.getAdapter().getView(0, null, running).findViewById(button).performClick();
		// Modify first asks for the new amount in a dialog; 800 typed here is stored by the server
		// as 800.00.
		if (button == R.id.tv_revise) {
			Dialog d = ShadowDialog.getLatestDialog();
			((EditText) d.findViewById(R.id.al_input)).setText("800");
			d.findViewById(R.id.tk_dialog_sure).performClick();
		}
		StorageActivityTest.typePassword("147258");
		TestServer.idleUntil(() -> state.equals(plans().get(0).getAsJsonObject().get("state").getAsString())
				&& "操作成功".equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
	}

	@Test
	public void pauseResumeModifyAndDeleteAPlanChangeTheServersPlan() throws Exception {
		AddSaveMoneyPlanActivity a = fill("300", "月");
		confirmWith(a, "147258");
		TestServer.idleUntil(() -> plans().size() == 1);

		AutoSaveMoneyActivity m = Robolectric.buildActivity(AutoSaveMoneyActivity.class).setup().get();
		ListView running = (ListView) m.findViewById(R.id.listview);
		TestServer.idleUntil(() -> running.getAdapter().getCount() == 1);

		act(m, R.id.ivbutton, "1");
		TestServer.idleUntil(() -> "已暂停".equals(((TextView) running.getAdapter().getView(0, null, running)
				.findViewById(R.id.tv_one)).getText().toString()));
		act(m, R.id.ivbutton, "0");
		act(m, R.id.tv_revise, "0");
		assertEquals("800.00", plans().get(0).getAsJsonObject().get("amount").getAsString());
		act(m, R.id.tv_delete, "2");
		TestServer.idleUntil(() -> running.getAdapter().getCount() == 0);
		ListView finished = ((com.handmark.pulltorefresh.library.PullToRefreshListView) m
				.findViewById(R.id.listview_save_money_plan)).getRefreshableView();
		// The pull-to-refresh list counts its header views in the adapter, so they are subtracted
		// to count only plan rows.
		assertEquals(1, finished.getAdapter().getCount() - finished.getHeaderViewsCount());
	}

	@Test
	public void emptyAmountEmptyPeriodWrongPasswordOrNoLoginOpenNoPlan() throws Exception {
		AddSaveMoneyPlanActivity a = fill("", null);
		a.findViewById(R.id.confirm_savemoney).performClick();
		assertEquals("定期金额不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.count_edittext)).setText("500");
		a.findViewById(R.id.confirm_savemoney).performClick();
		assertEquals("定期期限不能为空", ShadowToast.getTextOfLatestToast());

		a = fill("500", "半年");
		confirmWith(a, "111111");
		TestServer.idleUntil(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, plans().size());

		// Only the SharedPreferences flag is turned off; the server session from setUp is still
		// open.
		loginState(false);
		AddSaveMoneyPlanActivity b = fill("500", "半年");
		b.findViewById(R.id.confirm_savemoney).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("您尚未登录或登录已失效，请重新登录", ((TextView) d.findViewById(R.id.al_title)).getText().toString());
		d.findViewById(R.id.tk_dialog_sure).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, plans().size());
	}
}
