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
		// the customer's past movements: a 转入 of 5000.00 on 12-01 and a 转出 of 2000.00 on 12-10
		server.state.getAsJsonArray("customers").get(0).getAsJsonObject().add("transactions", JsonParser.parseString(
				"[{\"recordState\":\"1\",\"txCode\":\"022\",\"transactionsDate\":\"20261201\",\"subamt\":\"5000.00\"},"
				+ "{\"recordState\":\"1\",\"txCode\":\"024\",\"transactionsDate\":\"20261210\",\"subamt\":\"2000.00\"}]"));
		RecordsTestSupport.logIn();
	}

	@After
	public void stop() {
		server.stop();
	}

	private static ChartBean row(ListView list, int i) {
		return (ChartBean) list.getAdapter().getItem(i);
	}

	@Test
	public void listsTheDailyEarningsFromBalanceAndYieldPagedNewestFirst() throws Exception {
		EarningsHistoryActivity a = Robolectric.buildActivity(EarningsHistoryActivity.class).setup().get();
		TestServer.idleUntil(() -> !EarningsHistoryActivity.access$10(a));
		ListView list = EarningsHistoryActivity.access$11(a).getRefreshableView();
		// 30 days a page, newest first; 10000.00 after the 转出 of 12-10, 12000.00 before it, 7000.00 before the 转入 of 12-01
		assertEquals(30, list.getAdapter().getCount());
		assertEquals("20261215", row(list, 0).transactionDate);
		assertEquals("0.73", row(list, 0).confirmAmount);
		assertEquals("0.73", ((TextView) a.findViewById(R.id.txt_money)).getText().toString());
		assertEquals("20261205", row(list, 10).transactionDate);
		assertEquals("0.81", row(list, 10).confirmAmount);
		assertEquals("20261130", row(list, 15).transactionDate);
		assertEquals("0.46", row(list, 15).confirmAmount);
		assertEquals(PullToRefreshBase.Mode.BOTH, EarningsHistoryActivity.access$11(a).getMode());

		PullToRefreshBase.OnRefreshListener2<ListView> pull = ReflectionHelpers.getField(a, "onRefresh");
		pull.onPullUpToRefresh(EarningsHistoryActivity.access$11(a));
		TestServer.idleUntil(() -> list.getAdapter().getCount() == 40);
		assertEquals("20261106", row(list, 39).transactionDate);
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, EarningsHistoryActivity.access$11(a).getMode());

		pull.onPullDownToRefresh(EarningsHistoryActivity.access$11(a));
		TestServer.idleUntil(() -> list.getAdapter().getCount() == 30);
		assertEquals(30, list.getAdapter().getCount());
	}
}
