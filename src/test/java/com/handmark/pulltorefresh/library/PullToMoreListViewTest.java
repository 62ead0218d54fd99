/*
 * Checks that a list view built with PULL_FROM_END, laid out at 480x800 in a Robolectric activity,
 * turns one upward swipe and release into exactly one onPullUpToRefresh call. It also checks that
 * the footer then shows its refreshing label with its first child visible, and that
 * onRefreshComplete hides that child again.
 */
package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.huaanfund.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToMoreListViewTest {
	/**
	 * Counts onPullUpToRefresh calls. It is a field because the anonymous listener cannot assign a
	 * local, and JUnit builds a fresh instance per test, so it starts at 0.
	 */
	private int more;

	@Test
	public void aPullUpAtTheEndLoadsMoreWithTheFooterInTheList() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToMoreListView view = new PullToMoreListView(activity, PullToRefreshBase.Mode.PULL_FROM_END);
		view.getRefreshableView().setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "一", "二", "三" }));
		view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				more++;
			}
		});
		activity.setContentView(view);
		// An explicit measure and layout give the list its 800-pixel height and create the row
		// views that getChildAt reads below.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
		ListView list = view.getRefreshableView();
		// three rows and the footer, hidden until loading
		assertEquals(4, list.getCount());
		View footer = list.getChildAt(3);
		TextView label = (TextView) footer.findViewById(R.id.pull_to_refresh_text);

		long t = SystemClock.uptimeMillis();
		// Falling y values move the finger up by 500 pixels in all, the direction a pull from the
		// end needs.
		float[] ys = { 600, 560, 400, 100 };
		for (int i = 0; i < ys.length; i++) {
			// Every event shares down time t and is 20 ms apart; x stays at 200, so the motion is
			// purely vertical.
			MotionEvent ev = MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
					200, ys[i], 0);
			view.dispatchTouchEvent(ev);
			ev.recycle();
		}
		// Only the release ends the gesture and lets the pull turn into a refresh, so the
		// assertions come after it.
		MotionEvent up = MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 100, 0);
		view.dispatchTouchEvent(up);
		up.recycle();

		assertEquals(1, more);
		assertEquals(activity.getString(R.string.pull_to_refresh_from_bottom_refreshing_label), label.getText().toString());
		assertEquals(View.VISIBLE, ((ViewGroup) footer).getChildAt(0).getVisibility());
		view.onRefreshComplete();
		assertEquals(View.GONE, ((ViewGroup) footer).getChildAt(0).getVisibility());
	}
}
