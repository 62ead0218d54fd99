/*
 * Tests EarningsHistoryActivity against seeded server state: one yields entry and two past
 * transactions that replace the customer's own. Daily earnings come from the balance held on each
 * day times per10k divided by 10000, listed newest first, 30 a page. allPages pulls up until
 * paging stops, and a final pull down goes back to the first page.
 */
package com.bm.huaanfund.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.bean.ChartBean;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import fundserver.FundServer;

@RunWith(RobolectricTestRunner.class)
public class EarningsHistoryActivityTest {
	private FundServer server;

	@Before
	public void start() throws Exception {
		server = TestServer.start();
		// one published value every day; the customer's past movements: a 转入 of 5000.00 14 days ago
		// and a 转出 of 2000.00 5 days ago
		server.state.add("yields", JsonParser.parseString("[{\"yield7\":\"2.500\",\"per10k\":\"0.7000\"}]"));
		// Replaces the customer's transactions array entirely, so only these two movements shape
		// the past balances.
		server.state.getAsJsonArray("customers").get(0).getAsJsonObject().add("transactions", JsonParser.parseString(
				"[{\"recordState\":\"1\",\"txCode\":\"022\",\"transactionsDate\":\"" + RecordsTestSupport.day(-14)
				+ "\",\"subamt\":\"5000.00\"},{\"recordState\":\"1\",\"txCode\":\"024\",\"transactionsDate\":\""
				+ RecordsTestSupport.day(-5) + "\",\"subamt\":\"2000.00\"}]"));
		StorageActivityTest.logIn();
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Casts adapter item i to a ChartBean.
	 */
	private static ChartBean row(ListView list, int i) {
		return (ChartBean) list.getAdapter().getItem(i);
	}

	/** Pulls up until the last page is there; returns the rows. */
	static ListView allPages(EarningsHistoryActivity a) throws Exception {
		ListView list = EarningsHistoryActivity.listViewOf(a).getRefreshableView();
		PullToRefreshBase.OnRefreshListener2<ListView> pull = ReflectionHelpers.getField(a, "onRefresh");
		// Mode BOTH means more pages remain. Each pass records the count and waits until a pull up
		// has made it grow.
		while (EarningsHistoryActivity.listViewOf(a).getMode() == PullToRefreshBase.Mode.BOTH) {
			int count = list.getAdapter().getCount();
			pull.onPullUpToRefresh(EarningsHistoryActivity.listViewOf(a));
			TestServer.idleUntil(() -> list.getAdapter().getCount() > count);
		}
		return list;
	}

	@Test
	public void listsTheDailyEarningsFromBalanceAndYieldPagedNewestFirst() throws Exception {
		EarningsHistoryActivity a = Robolectric.buildActivity(EarningsHistoryActivity.class).setup().get();
		TestServer.idleUntil(() -> !EarningsHistoryActivity.isShowOf(a));
		ListView list = EarningsHistoryActivity.listViewOf(a).getRefreshableView();
		// 30 days a page, newest (today) first; 10000.00 after the 转出, 12000.00 before it, 7000.00 before the 转入
		assertEquals(30, list.getAdapter().getCount());
		assertEquals(RecordsTestSupport.day(0), row(list, 0).transactionDate);
		// A balance of 10000.00 gives 10000 / 10000 × 0.7000 = 0.70.
		assertEquals("0.70", row(list, 0).confirmAmount);
		assertEquals("0.70", ((TextView) a.findViewById(R.id.txt_money)).getText().toString());
		assertEquals(RecordsTestSupport.day(-10), row(list, 10).transactionDate);
		// Day -10 falls between the 转入 at -14 and the 转出 at -5. Adding the 2000.00 back gives a
		// balance of 12000.00, and 1.2 × 0.7000 = 0.84.
		assertEquals("0.84", row(list, 10).confirmAmount);
		assertEquals(RecordsTestSupport.day(-15), row(list, 15).transactionDate);
		// Day -15 is before the 转入. Taking off 5000.00 leaves 7000.00, and 0.7 × 0.7000 = 0.49.
		assertEquals("0.49", row(list, 15).confirmAmount);
		assertEquals(PullToRefreshBase.Mode.BOTH, EarningsHistoryActivity.listViewOf(a).getMode());

		// a year back and today, then the pulls stop
		allPages(a);
		// 367 rows is twelve full pages of 30 (360) plus a last page of 7. Once the last page is
		// in, the mode changes to PULL_FROM_START.
		assertEquals(367, list.getAdapter().getCount());
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, EarningsHistoryActivity.listViewOf(a).getMode());

		PullToRefreshBase.OnRefreshListener2<ListView> pull = ReflectionHelpers.getField(a, "onRefresh");
		// A pull down reloads from the first page, so only 30 rows remain.
		pull.onPullDownToRefresh(EarningsHistoryActivity.listViewOf(a));
		TestServer.idleUntil(() -> list.getAdapter().getCount() == 30);
		assertEquals(30, list.getAdapter().getCount());
	}
}
