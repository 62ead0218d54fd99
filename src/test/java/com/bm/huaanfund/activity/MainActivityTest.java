/*
 * Drives MainActivity under Robolectric against a FundServer started fresh for each test. It
 * checks the tabs, the logged-out and logged-in home screens, the 我 page, the double back press to
 * leave, session expiry and the gesture check after a return from the background. Each test edits
 * the server's JSON state through customer(), logs in through logIn() when it needs a session,
 * builds the activity with startMain() and then waits on TestServer.idleUntil for answers to reach
 * the views. LoginBean, UserBean and BaseActivity hold static fields shared by every test, so
 * these are reset around each one.
 */
package com.bm.huaanfund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.bean.ChartBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.UserBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import fundserver.FundServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Used only by the background test, where it is saved in SharedPreferences as the remembered
	 * login account.
	 */
	private static final String ID_NO = "110101199001011234";
	/**
	 * Holds the JSON state the tests edit before a screen asks for it and read back after an
	 * action.
	 */
	private FundServer server;
	/**
	 * Kept after setup so that tests can drive later lifecycle steps: pause then resume, or pause,
	 * stop and restart.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	/**
	 * A new server and cleared static fields keep a login, a name or an IsShowing flag from an
	 * earlier test out of this one. The background test waits for IsShowing to turn true, so it
	 * must start false.
	 */
	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
		LoginBean.loginAccount = null;
		UserBean.name = null;
		BaseActivity.IsShowing = false;
	}

	/**
	 * LoginBean.loginAccount is static and outlives the activity, so it is cleared again here.
	 */
	@After
	public void stopServer() {
		server.stop();
		LoginBean.loginAccount = null;
	}

	/** Logs in as the login screen does, with the name it keeps for 我. */
	private void logIn() throws Exception {
		// Only the customer name is taken from the login answer and stored in the static
		// UserBean.name.
		UserBean.name = StorageActivityTest.logIn().customerName;
	}

	/**
	 * The first seeded customer. Edits made before logIn() or before a resume change what the
	 * server answers next.
	 */
	private JsonObject customer() {
		return server.state.getAsJsonArray("customers").get(0).getAsJsonObject();
	}

	private void startMain() throws Exception {
		// setup() takes the activity through create, start and resume, so its views exist when
		// this returns.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		TestServer.idleUntil(() -> true);
	}

	private TextView text(int id) {
		return (TextView) main.findViewById(id);
	}

	private void waitText(final int id, final String expected) throws Exception {
		// The assert after the wait reports both the expected and the actual text if they still
		// differ.
		TestServer.idleUntil(() -> text(id) != null && expected.equals(text(id).getText().toString()));
		assertEquals(expected, text(id).getText().toString());
	}

	/** The screen a click starts (by class name). */
	private String opens(int id) {
		// getNextStartedActivity removes the intent it returns, so successive opens() calls each
		// see only the screen their own click started. If the click starts nothing, next is null
		// and the next line throws a NullPointerException.
		main.findViewById(id).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		// For example, com.bm.huaanfund.activity.LoginActivity becomes LoginActivity. A class
		// outside that package keeps its full name.
		return next.getComponent().getClassName().replace("com.bm.huaanfund.activity.", "");
	}

	private int iconOf(int tabId) {
		// Each tab is a LinearLayout whose first child is its icon. getCreatedFromResId gives the
		// drawable resource that icon was set from, which is how the selected and normal icons are
		// told apart.
		ImageView icon = (ImageView) ((LinearLayout) main.findViewById(tabId)).getChildAt(0);
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Starts on the wallet tab, then switches to 理财 and then to 我. Each switch must show its own
	 * fragment, hide the previous one, mark the new tab's icon and return the old tab's icon to
	 * normal.
	 */
	@Test
	public void eachTabShowsItsFragmentAndMarksItsIcon() throws Exception {
		logIn();
		startMain();
		assertTrue(main.findViewById(R.id.home_pull_refresh_view).isShown());
		assertEquals(R.drawable.icon_toolbar_weiqianbao_click, iconOf(R.id.ll_menu_weiqianbao));

		main.findViewById(R.id.ll_menu_licai).performClick();
		// The pager may not exist until the click has been handled, so the test waits for it
		// before checking visibility.
		TestServer.idleUntil(() -> main.findViewById(R.id.jazzy_pager) != null);
		assertTrue(main.findViewById(R.id.jazzy_pager).isShown());
		assertFalse(main.findViewById(R.id.home_pull_refresh_view).isShown());
		assertEquals(R.drawable.icon_toolbar_choice_click, iconOf(R.id.ll_menu_licai));
		assertEquals(R.drawable.icon_toolbar_weiqianbao_normal, iconOf(R.id.ll_menu_weiqianbao));
		// The pages show the stand-in's products.
		TestServer.idleUntil(() -> main.findViewById(R.id.tv_leixi) != null
				&& text(R.id.tv_leixi).getText().toString().startsWith("微钱包"));
		// The product card's money field is the seven-day figure with a percent sign added, so
		// 3.25 shows as 3.25%.
		assertEquals(text(R.id.txt_sevendaysof).getText() + "%", text(R.id.tv_money).getText().toString());

		main.findViewById(R.id.ll_menu_wo).performClick();
		TestServer.idleUntil(() -> main.findViewById(R.id.rl_fragment_wo) != null);
		assertTrue(main.findViewById(R.id.rl_fragment_wo).isShown());
		assertFalse(main.findViewById(R.id.jazzy_pager).isShown());
		assertEquals(R.drawable.icon_toolbar_me_click, iconOf(R.id.ll_menu_wo));
		assertEquals(R.drawable.icon_toolbar_choice_normal, iconOf(R.id.ll_menu_licai));
	}

	@Test
	public void loggedOutHomeOffersLogInAndOpeningAnAccount() throws Exception {
		startMain();
		assertTrue(main.findViewById(R.id.discrollView).isShown());
		assertNull(main.findViewById(R.id.home_pull_refresh_view));
		assertEquals("LoginActivity", opens(R.id.login_btn));
		assertEquals("AccountActivity", opens(R.id.login_register));
		// 我 asks for the login first.
		assertEquals("LoginActivity", opens(R.id.ll_menu_wo));
	}

	@Test
	public void loggedInHomeShowsTheWalletFromTheServer() throws Exception {
		// A balance of 2500.00 and frozen funds of 500.00 should show a home total of 3000.00.
		customer().addProperty("balance", "2500.00");
		customer().addProperty("frozen", "500.00");
		logIn();
		startMain();
		waitText(R.id.txt_balance02, "3000.00");
		waitText(R.id.tv_recommend_name, "稳健30天");
		assertEquals("StorageActivity", opens(R.id.ll_into_layout));
		assertEquals("TakeOutActivity", opens(R.id.rl_auto_into_layout));
		assertEquals("EarningsHistoryActivity", opens(R.id.ll_earnings));
		assertEquals("EarningsGraphActivity", opens(R.id.ll_qiriannualized));

		// The balance the stand-in holds after a change shows on the next resume.
		customer().addProperty("balance", "8000.00");
		// pause then resume makes the home ask again, so the new balance gives 8000.00 + 500.00 =
		// 8500.00.
		controller.pause().resume();
		waitText(R.id.txt_balance02, "8500.00");
	}

	@Test
	public void theHomesFiguresAreTheGraphsLatestPointAndTheHistorysLatestDayAndSum() throws Exception {
		customer().addProperty("balance", "2500.00");
		logIn();
		startMain();
		TestServer.idleUntil(() -> text(R.id.txt_sevendaysof).length() > 0
				&& text(R.id.txt_accumulatedincome).getText().toString().startsWith("累计收益"));
		String accumulated = text(R.id.txt_accumulatedincome).getText().toString();

		EarningsGraphActivity graph = Robolectric.buildActivity(EarningsGraphActivity.class).setup().get();
		TestServer.idleUntil(() -> !EarningsGraphActivity.isShowOf(graph));
		assertEquals(text(R.id.txt_sevendaysof).getText().toString(),
				((TextView) graph.findViewById(R.id.tv_two)).getText().toString());
		// Clicking rl_out switches the graph to its other series, whose shown figure must then
		// equal the per-ten-thousand figure.
		graph.findViewById(R.id.rl_out).performClick();
		assertEquals(text(R.id.txt_millioncopiesofrevenue).getText().toString(),
				((TextView) graph.findViewById(R.id.tv_two)).getText().toString());

		EarningsHistoryActivity history = Robolectric.buildActivity(EarningsHistoryActivity.class).setup().get();
		TestServer.idleUntil(() -> !EarningsHistoryActivity.isShowOf(history));
		assertEquals(text(R.id.txt_earningsyesterday).getText().toString(),
				((TextView) history.findViewById(R.id.txt_money)).getText().toString());
		ListView days = EarningsHistoryActivityTest.allPages(history);
		BigDecimal sum = BigDecimal.ZERO;
		for (int i = 0; i < days.getAdapter().getCount(); i++) {
			// BigDecimal keeps the sum exact, so 1.20 + 0.30 gives 1.50, not a binary fraction.
			sum = sum.add(new BigDecimal(((ChartBean) days.getAdapter().getItem(i)).confirmAmount));
		}
		// toPlainString keeps the scale of the items, so a sum of 1.50 prints with both decimals.
		// The home line must use the same form.
		assertEquals("累计收益 " + sum.toPlainString(), accumulated);
	}

	@Test
	public void woShowsAssetsAndCardCountAndEachRowOpensItsScreen() throws Exception {
		customer().addProperty("frozen", "300.00");
		// deepCopy keeps the new card apart from the seeded one, so changing its bankAccount
		// leaves the first card as it was.
		JsonObject card = customer().getAsJsonArray("cards").get(0).getAsJsonObject().deepCopy();
		card.addProperty("bankAccount", "6222020200199998888");
		customer().getAsJsonArray("cards").add(card);
		logIn();
		startMain();
		main.findViewById(R.id.ll_menu_wo).performClick();
		waitText(R.id.tv_totle_assets, "10300.00");
		assertEquals("10000.00", text(R.id.tv_usable_assets).getText().toString());
		assertEquals("300.00", text(R.id.tv_unusable_Assets).getText().toString());
		waitText(R.id.tv_number, "2张");
		assertEquals("张三", text(R.id.user_name).getText().toString());
		assertEquals("DealDetailListActivity", opens(R.id.deal_details_layout));
		assertEquals("BankCardManageActivity", opens(R.id.rl_bankcardmanage));
		assertEquals("AutoSaveMoneyActivity", opens(R.id.auto_save_money));
		assertEquals("EarningsHistoryActivity", opens(R.id.rl_earnings));
		assertEquals("SettingActivity", opens(R.id.iv_right_operate));
	}

	/**
	 * Sends a full press, down then up, through the activity's own key handlers.
	 */
	private void pressBack() {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backTwiceLeavesButNotWithTwoSecondsBetween() throws Exception {
		startMain();
		pressBack();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// 2100 ms is just past the two seconds, so the earlier press no longer pairs with the next
		// one.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
		pressBack();
		assertFalse(main.isFinishing());
		pressBack();
		assertTrue(main.isFinishing());
	}

	private Dialog reLoginDialog() throws Exception {
		// The dialog appears only after the server answers, so this waits until the latest dialog
		// is showing.
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("您停留时间过久，请重新登录", ((TextView) dialog.findViewById(R.id.al_message)).getText().toString());
		return dialog;
	}

	@Test
	public void timedOutSessionAsksToLogInAgain() throws Exception {
		logIn();
		startMain();
		main.findViewById(R.id.ll_menu_wo).performClick();
		waitText(R.id.tv_totle_assets, "10000.00");
		server.expireSessions();
		main.findViewById(R.id.ll_menu_weiqianbao).performClick();
		reLoginDialog().findViewById(R.id.tk_dialog_sure).performClick();
		assertEquals("LoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName()
				.replace("com.bm.huaanfund.activity.", ""));
		assertNull(LoginBean.loginAccount);
	}

	@Test
	public void returnFromBackgroundAsksForTheGestureOfARememberedCustomer() throws Exception {
		SharedPreferencesUtil sp = new SharedPreferencesUtil(App.getInstance(), Constants.SP_NAME);
		sp.saveString(Constants.LOGIN_ACCOUNT, ID_NO);
		sp.saveString(Constants.GESTURE_PASSWORD, "0124");
		startMain();
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		process.processName = main.getPackageName();
		// With this importance, the stop counts as going to the background, which the test
		// observes as IsShowing turning true.
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(process));
		controller.pause().stop();
		TestServer.idleUntil(() -> BaseActivity.IsShowing);
		// The restart must act on IsShowing: it starts the gesture screen and sets the flag back
		// to false.
		controller.restart();
		assertEquals("com.bm.huaanfund.activity.GestureLoginActivity",
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertFalse(BaseActivity.IsShowing);
	}
}
