package com.bm.huaanfund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.bean.ChartBean;
import com.bm.huaanfund.views.MyTableView2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import fundserver.FundServer;

@RunWith(RobolectricTestRunner.class)
public class EarningsGraphActivityTest {
	private FundServer server;

	@Before
	public void start() throws Exception {
		server = TestServer.start();
		RecordsTestSupport.logIn();
	}

	@After
	public void stop() {
		server.stop();
	}

	private static List<Float> plotted(EarningsGraphActivity a) {
		MyTableView2 chart = (MyTableView2) EarningsGraphActivity.hRelativeLayoutOf(a).getChildAt(0);
		return ReflectionHelpers.getField(chart, "data");
	}

	private static void click(EarningsGraphActivity a, int id) throws Exception {
		a.findViewById(id).performClick();
		TestServer.idleUntil(() -> !EarningsGraphActivity.isShowOf(a));
	}

	@Test
	public void switchesBetween30_90And365DaysAndBetweenTheTwoSeries() throws Exception {
		EarningsGraphActivity a = Robolectric.buildActivity(EarningsGraphActivity.class).setup().get();
		TestServer.idleUntil(() -> !EarningsGraphActivity.isShowOf(a));
		assertEquals(30, plotted(a).size());
		ListView list = EarningsGraphActivity.listViewOf(a).getRefreshableView();

		click(a, R.id.btn_02);
		assertEquals(90, plotted(a).size());

		// the seeded series: 40 days up to 2026-12-15, newest first in the list
		click(a, R.id.btn_03);
		assertEquals(365, plotted(a).size());
		assertEquals(40, list.getAdapter().getCount());
		assertEquals("七日年化收益率(%)", ((TextView) a.findViewById(R.id.tv_one)).getText().toString());
		assertEquals("2.648", ((TextView) a.findViewById(R.id.tv_two)).getText().toString());
		assertEquals("2.648", ((ChartBean) list.getAdapter().getItem(0)).confirmAmount);
		assertTrue(plotted(a).contains(2.648f));

		a.findViewById(R.id.rl_out).performClick();
		assertEquals("万份收益(元)", ((TextView) a.findViewById(R.id.tv_one)).getText().toString());
		assertEquals("0.7254", ((TextView) a.findViewById(R.id.tv_two)).getText().toString());
		assertEquals("0.7254", ((ChartBean) list.getAdapter().getItem(0)).confirmAmount);
		assertEquals(365, plotted(a).size());
		assertTrue(plotted(a).contains(0.7254f));
		assertTrue(!plotted(a).contains(2.648f));

		click(a, R.id.btn_01);
		assertEquals(30, plotted(a).size());
	}
}
