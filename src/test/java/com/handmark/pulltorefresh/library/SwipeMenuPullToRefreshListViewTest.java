/*
 * Checks that a leftward swipe on the second row scrolls it open by the width of its 删除 button. It
 * then checks that clicking the button hands the row's position to the ItemDeleteListener and
 * closes the row. The listener removes the item from the backing list and notifies the adapter,
 * and a fresh layout shows the shortened data.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuPullToRefreshListViewTest {

	/**
	 * Lays the view out at a fixed 480x800. It runs again after the delete so the list rebuilds
	 * its rows from the changed adapter.
	 */
	private static void layout(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
	}

	@Test
	public void aRowSwipedLeftOpensItsDeleteMenu() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A copy in an ArrayList is needed because the fixed-size list from Arrays.asList would
		// throw on remove.
		final List<String> rows = new ArrayList<String>(Arrays.asList("一", "二", "三"));
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows);
		SwipeMenuPullToRefreshListView view = new SwipeMenuPullToRefreshListView(activity);
		view.getRefreshableView().setAdapter(adapter);
		// A one-element array lets the anonymous listener record the position; -1 means no delete
		// has happened yet.
		final int[] deleted = { -1 };
		view.setOnItemDeleteListener(new SwipeMenuPullToRefreshListView.ItemDeleteListener() {
			@Override
			public void delete(View row, int postion) {
				deleted[0] = postion;
				rows.remove(postion);
				adapter.notifyDataSetChanged();
			}
		});
		activity.setContentView(view);
		layout(view);
		ListView list = view.getRefreshableView();
		// Child 1 is the second row, the one holding 二; its child 0 is the content and its child 1
		// holds the menu.
		ViewGroup row = (ViewGroup) list.getChildAt(1);
		// The middle of the row, moved from the list's coordinates into the pull view's by adding
		// the list's own top.
		float y = row.getTop() + row.getHeight() / 2f + list.getTop();

		long t = SystemClock.uptimeMillis();
		// x falls from 400 to 150 at a fixed y, a 250-pixel horizontal swipe that must not be
		// taken as a vertical pull.
		float[] xs = { 400, 370, 300, 150 };
		for (int i = 0; i < xs.length; i++) {
			MotionEvent ev = MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
					xs[i], y, 0);
			view.dispatchTouchEvent(ev);
			ev.recycle();
		}
		MotionEvent up = MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 150, y, 0);
		view.dispatchTouchEvent(up);
		up.recycle();

		// the row scrolled left by the menu's width: the 删除 button shows
		TextView delete = (TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0);
		assertEquals("删除", delete.getText().toString());
		assertEquals(delete.getWidth(), row.getScrollX());
		assertEquals(true, view.isReady);

		// A click on the button deletes row 1 and scrolls the row back to 0.
		delete.performClick();
		assertEquals(1, deleted[0]);
		assertEquals(0, row.getScrollX());
		layout(view);
		assertEquals(Arrays.asList("一", "三"), rows);
		assertEquals(3, list.getCount());
	}
}
