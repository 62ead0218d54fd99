/*
 * Tests DealDetailListActivity, the transaction record list, against a local FundServer. Setup
 * logs in, makes one 转入 and one 转出 through RecordsTestSupport, and rewrites their dates directly
 * in the server's JSON state. Each test opens the activity and waits until isShowOf reports false
 * before reading rows from the adapter of the pull-to-refresh ListView. The tests cover the type
 * buttons and the range popup, the detail screen, a deposit at 22:00, and paging with pull up and
 * pull down.
 */
package com.bm.huaanfund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.bean.TransactionRecordListBean;
import com.bm.huaanfund.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

import fundserver.FundServer;

@RunWith(RobolectricTestRunner.class)
public class DealDetailListActivityTest {
	/**
	 * Started fresh in each setup and stopped in stop, so no test sees another test's records.
	 */
	private FundServer server;
	/**
	 * Gson returns the stored array itself, so adding to or editing this array changes what the
	 * server answers on the next request. The paging test relies on this.
	 */
	private JsonArray records;

	@Before
	public void start() throws Exception {
		server = TestServer.start();
		StorageActivityTest.logIn();
		RecordsTestSupport.depositAndWithdraw("5000.00", "2000.00");
		records = server.state.getAsJsonArray("customers").get(0).getAsJsonObject().getAsJsonArray("transactions");
		// the 转入 and 转出 just made, dated back to 20 and 3 days ago for the range filter
		redate(records.get(0).getAsJsonObject(), RecordsTestSupport.day(-20));
		// With -20 and -3, a one-week range keeps only the record at index 1.
		redate(records.get(1).getAsJsonObject(), RecordsTestSupport.day(-3));
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Sets all three date fields on the record so that they agree. The day must be an eight-digit
	 * year-month-day string. Substrings 0-4, 4-6 and 6 onward become the dashed date, with a fixed
	 * 10:00:00 time added.
	 */
	private static void redate(JsonObject record, String day) {
		record.addProperty("applyDate", day);
		record.addProperty("transactionsDate", day);
		record.addProperty("acceptTime", day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) + " 10:00:00");
	}

	/**
	 * setup() takes the activity through create, start and resume. The idle loop then lets the
	 * first list request finish, so the adapter is filled before any assertion.
	 */
	private DealDetailListActivity open() throws Exception {
		DealDetailListActivity a = Robolectric.buildActivity(DealDetailListActivity.class).setup().get();
		TestServer.idleUntil(() -> !DealDetailListActivity.isShowOf(a));
		return a;
	}

	private static ListView list(DealDetailListActivity a) {
		// listViewOf gives the pull-to-refresh wrapper. Its refreshable view is the plain ListView
		// whose adapter holds TransactionRecordBean items.
		return DealDetailListActivity.listViewOf(a).getRefreshableView();
	}

	private static String row(DealDetailListActivity a, int i) {
		return ((TransactionRecordListBean.TransactionRecordBean) list(a).getAdapter().getItem(i)).txName;
	}

	/**
	 * Each of these buttons triggers a new request, so the helper waits again before the caller
	 * reads the list.
	 */
	private static void click(DealDetailListActivity a, int id) throws Exception {
		a.findViewById(id).performClick();
		TestServer.idleUntil(() -> !DealDetailListActivity.isShowOf(a));
	}

	@Test
	public void listsTheRecordsNewestFirstByTypeAndRangeAndOpensOne() throws Exception {
		DealDetailListActivity a = open();
		// Both records fall inside the default range. Newest first puts the 转出 from 3 days ago
		// ahead of the 转入 from 20 days ago.
		assertEquals(2, list(a).getAdapter().getCount());
		assertEquals("转出", row(a, 0));
		assertEquals("转入", row(a, 1));
		assertEquals("共2笔", ((TextView) a.findViewById(R.id.tv_02)).getText().toString());

		// btn_02 keeps only the 转入.
		click(a, R.id.btn_02);
		assertEquals(1, list(a).getAdapter().getCount());
		assertEquals("转入", row(a, 0));

		// 近一周: the 转入 of 20 days ago is out of range, the empty view shows
		a.findViewById(R.id.iv_right_operate).performClick();
		// The range choices appear in a popup window, reached through the shadow of the
		// application's latest popup.
		ListView ranges = (ListView) shadowOf(App.getInstance()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listview);
		// Position 0 is the first range entry, and tv_01 must then read 近一周.
		ranges.performItemClick(null, 0, 0);
		TestServer.idleUntil(() -> !DealDetailListActivity.isShowOf(a));
		assertEquals("近一周", ((TextView) a.findViewById(R.id.tv_01)).getText().toString());
		assertEquals(0, list(a).getAdapter().getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.rl_view).getVisibility());

		// The week range stays in force when switching to btn_03. That leaves only the 转出 from 3
		// days ago, so one row shows and rl_view hides again.
		click(a, R.id.btn_03);
		assertEquals(1, list(a).getAdapter().getCount());
		assertEquals(View.GONE, a.findViewById(R.id.rl_view).getVisibility());

		// Clicking row 0 starts DealDetailActivity. The test builds that activity from the
		// recorded intent to check what it shows.
		shadowOf(list(a)).performItemClick(0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DealDetailActivity.class.getName(), next.getComponent().getClassName());
		DealDetailActivity detail = Robolectric.buildActivity(DealDetailActivity.class, next).setup().get();
		assertEquals("转出", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("-", ((TextView) detail.findViewById(R.id.tv_07)).getText().toString());
		// tv_06 carries the seriousNo of the record at index 1, the 转出.
		assertEquals(records.get(1).getAsJsonObject().get("seriousNo").getAsString(),
				((TextView) detail.findViewById(R.id.tv_06)).getText().toString());
		assertEquals("成功", ((TextView) detail.findViewById(R.id.tv_04)).getText().toString());
		TextView amount = (TextView) detail.findViewById(R.id.tv_03);
		// The amount is filled in only after a further request, so the test polls for it before
		// asserting.
		TestServer.idleUntil(() -> "2000.00".equals(amount.getText().toString()));
		assertEquals("2000.00", amount.getText().toString());
	}

	@Test
	public void aDepositMadeAt22OClockIsListedAtOnceUnderToday() throws Exception {
		ZoneId zone = ZoneId.systemDefault();
		// Fixes the server clock at 22:00 today in the system zone. The deposit below is therefore
		// stamped late in the evening, and it must still be listed first under today.
		server.clock = Clock.fixed(LocalDate.now(zone).atTime(22, 0).atZone(zone).toInstant(), zone);
		Map<String, String> params = new HashMap<String, String>();
		params.put("transactionsAccount", "T0001");
		params.put("amount", "300.00");
		params.put("z_password", "147258");
		// Sends the deposit request directly instead of going through a screen.
		RecordsTestSupport.send(Constants.HandleTag.DEPOSIT, params);
		DealDetailListActivity a = open();
		assertEquals("近一个月", ((TextView) a.findViewById(R.id.tv_01)).getText().toString());
		// Three rows are expected: the two from setup plus the 300.00 deposit.
		assertEquals(3, list(a).getAdapter().getCount());
		TransactionRecordListBean.TransactionRecordBean deposit =
				(TransactionRecordListBean.TransactionRecordBean) list(a).getAdapter().getItem(0);
		assertEquals("转入", deposit.txName);
		assertEquals("300.00", deposit.subamt);
	}

	@Test
	public void pagesStopAtTheLastPageAndPullDownAsksAgain() throws Exception {
		// Adds ten copies of the 转入, dated 10 to 19 days ago, each with its own seriousNo. That
		// makes 12 records, all within the default range.
		for (int i = 0; i < 10; i++) {
			JsonObject copy = records.get(0).getAsJsonObject().deepCopy();
			copy.addProperty("seriousNo", "S-test-" + i);
			redate(copy, RecordsTestSupport.day(-10 - i));
			records.add(copy);
		}
		DealDetailListActivity a = open();
		PullToRefreshBase<ListView> view = DealDetailListActivity.listViewOf(a);
		// The first page holds 10 rows. Mode BOTH means a pull up can still load more.
		assertEquals(10, list(a).getAdapter().getCount());
		assertEquals(PullToRefreshBase.Mode.BOTH, view.getMode());

		// The refresh listener is a private field, read by reflection so the test can call its
		// pull methods directly.
		PullToRefreshBase.OnRefreshListener2<ListView> pull = ReflectionHelpers.getField(a, "onRefresh");
		pull.onPullUpToRefresh(view);
		// Pulling up adds the remaining 2 rows (10 + 2 = 12). The mode then drops to
		// PULL_FROM_START because no further page exists.
		TestServer.idleUntil(() -> list(a).getAdapter().getCount() == 12);
		assertEquals(12, list(a).getAdapter().getCount());
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, view.getMode());

		// Adds a record dated today. A pull down reloads from the first page, so the count resets
		// to 10 and this record comes first. With 13 records, more than one page, the mode returns
		// to BOTH.
		JsonObject today = records.get(1).getAsJsonObject().deepCopy();
		today.addProperty("seriousNo", "S-today");
		redate(today, RecordsTestSupport.day(0));
		records.add(today);
		pull.onPullDownToRefresh(view);
		TestServer.idleUntil(() -> list(a).getAdapter().getCount() == 10);
		assertEquals("S-today",
				((TransactionRecordListBean.TransactionRecordBean) list(a).getAdapter().getItem(0)).seriousNo);
		assertEquals(PullToRefreshBase.Mode.BOTH, view.getMode());
	}
}
