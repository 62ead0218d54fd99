/*
 * Checks that a default PullToRefreshListView refreshes only when a pull down goes past its
 * header. It also checks that it ignores further pulls while refreshing and accepts a new one once
 * onRefreshComplete has run.
 */
package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

	/**
	 * Counts onPullDownToRefresh calls made by the listener below.
	 */
	private int pulls;

	/**
	 * Sends DOWN at y 100, then moves to 140, to halfway and to the full distance, then UP there.
	 * For example, distance 30 gives the y values 100, 140, 115, 130 and UP at 130.
	 */
	private void pullDown(PullToRefreshListView view, float distance) {
		long t = SystemClock.uptimeMillis();
		float[] ys = { 100, 140, 100 + distance / 2, 100 + distance };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_MOVE };
		for (int i = 0; i < ys.length; i++) {
			MotionEvent ev = MotionEvent.obtain(t, t + i * 20, actions[i], 200, ys[i], 0);
			view.dispatchTouchEvent(ev);
			ev.recycle();
		}
		MotionEvent up = MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 100 + distance, 0);
		view.dispatchTouchEvent(up);
		up.recycle();
	}

	@Test
	public void aPullPastTheHeaderRefreshesOnceUntilRefreshComplete() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshListView view = new PullToRefreshListView(activity);
		view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pulls++;
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});
		activity.setContentView(view);
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
		// The header moves half as far as the finger, so twice its size only brings it level. The
		// extra 100 pixels, which become 50 after halving, carry it past.
		float pastHeader = 2 * view.getHeaderSize() + 100;

		// A 30-pixel pull moves the header about 15 pixels, short of its size, so the release
		// resets instead of refreshing.
		pullDown(view, 30);
		assertEquals(0, pulls);
		assertFalse(view.isRefreshing());

		pullDown(view, pastHeader);
		assertEquals(1, pulls);
		assertTrue(view.isRefreshing());
		// While a refresh is running, another long pull must not call the listener again.
		pullDown(view, pastHeader);
		assertEquals(1, pulls);

		// Completing the refresh returns the view to its reset state, so the next long pull counts
		// as the second.
		view.onRefreshComplete();
		assertFalse(view.isRefreshing());
		pullDown(view, pastHeader);
		assertEquals(2, pulls);
	}
}
