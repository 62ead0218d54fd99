/*
 * Tests EarningsGraphActivity, which shows a chart and a list for spans of 30, 90 and 365 days and
 * for two series. plotted reads the chart's private data list by reflection. The span buttons
 * trigger requests that the helper waits out. The series switch is checked straight after its
 * click, without waiting.
 */
package com.bm.huaanfund.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.bean.ChartBean;
import com.bm.huaanfund.views.EarningsChartView;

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
		StorageActivityTest.logIn();
	}

	@After
	public void stop() {
		server.stop();
	}

	private static List<Float> plotted(EarningsGraphActivity a) {
		// The chart is expected to be child 0 of the layout that hRelativeLayoutOf returns.
		EarningsChartView chart = (EarningsChartView) EarningsGraphActivity.hRelativeLayoutOf(a).getChildAt(0);
		// The generic getField makes an unchecked cast of the field to List<Float>.
		return ReflectionHelpers.getField(chart, "data");
	}

	private static void click(EarningsGraphActivity a, int id) throws Exception {
		a.findViewById(id).performClick();
		TestServer.idleUntil(() -> !EarningsGraphActivity.isShowOf(a));
	}

	@Test
	public void switchesBetween30_90And365DaysAndBetweenTheTwoSeriesUpToToday() throws Exception {
		EarningsGraphActivity a = Robolectric.buildActivity(EarningsGraphActivity.class).setup().get();
		TestServer.idleUntil(() -> !EarningsGraphActivity.isShowOf(a));
		ListView list = EarningsGraphActivity.listViewOf(a).getRefreshableView();
		// the last point is today's yield, and every day has one
		assertEquals(30, plotted(a).size());
		// No plotted value may be 0.
		assertFalse(plotted(a).contains(0f));
		// The list is newest first, so item 0 is today's row.
		ChartBean today = (ChartBean) list.getAdapter().getItem(0);
		assertEquals(RecordsTestSupport.day(0), today.transactionDate);
		assertEquals(today.confirmAmount, ((TextView) a.findViewById(R.id.tv_two)).getText().toString());
		// Today's value must appear both in tv_two and among the plotted points.
		assertTrue(plotted(a).contains(Float.parseFloat(today.confirmAmount)));

		click(a, R.id.btn_02);
		assertEquals(90, plotted(a).size());
		assertFalse(plotted(a).contains(0f));

		click(a, R.id.btn_03);
		assertEquals(365, plotted(a).size());
		// For 365 days the list and the chart have the same number of entries.
		assertEquals(365, list.getAdapter().getCount());
		assertFalse(plotted(a).contains(0f));
		assertEquals("七日年化收益率(%)", ((TextView) a.findViewById(R.id.tv_one)).getText().toString());
		// Keeps today's 七日年化收益率 value so the test can confirm later that the other series replaced
		// it.
		String yield = today.confirmAmount;

		// The assertions follow the click without an idle loop, so the switch to 万份收益 must
		// complete on the click itself.
		a.findViewById(R.id.rl_out).performClick();
		assertEquals("万份收益(元)", ((TextView) a.findViewById(R.id.tv_one)).getText().toString());
		String per10k = ((ChartBean) list.getAdapter().getItem(0)).confirmAmount;
		assertEquals(per10k, ((TextView) a.findViewById(R.id.tv_two)).getText().toString());
		assertEquals(365, plotted(a).size());
		assertTrue(plotted(a).contains(Float.parseFloat(per10k)));
		// After the switch, the earlier yield value no longer appears among the plotted points.
		assertFalse(plotted(a).contains(Float.parseFloat(yield)));

		click(a, R.id.btn_01);
		// btn_01 brings the span back to 30 points while the 万份收益 series stays selected.
		assertEquals(30, plotted(a).size());
	}
}
