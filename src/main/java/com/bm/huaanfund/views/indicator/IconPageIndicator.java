/*
 * Mirrors a ViewPager as a row of icons. Binding makes this view the pager's page-change listener,
 * notifyDataSetChanged builds one ImageView per page from the IconPagerAdapter, and setCurrentItem
 * moves the pager and marks the matching icon. Page events are passed on to an optional outside
 * listener, because this view takes the pager's own listener slot.
 */
package com.bm.huaanfund.views.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 图标指示器: one icon per page of a ViewPager whose adapter is an IconPagerAdapter; the icon of
 * the current page is selected.
 */
public class IconPageIndicator extends LinearLayout implements PageIndicator {
	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private int mSelectedIndex;

	public IconPageIndicator(Context context) {
		this(context, null);
	}

	public IconPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	@Override
	public void setViewPager(ViewPager view) {
		// Binding the same pager again does nothing; before a different pager is bound, this
		// listener is removed from the old one.
		if (mViewPager == view) {
			return;
		}
		if (mViewPager != null) {
			mViewPager.setOnPageChangeListener(null);
		}
		PagerAdapter adapter = view.getAdapter();
		// The adapter must be set before binding, because the icons are built from it at once. An
		// adapter that is not an IconPagerAdapter fails with a ClassCastException at the cast in
		// notifyDataSetChanged.
		if (adapter == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		mViewPager = view;
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void notifyDataSetChanged() {
		removeAllViews();
		IconPagerAdapter iconAdapter = (IconPagerAdapter) mViewPager.getAdapter();
		int padding = (int) (4 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < iconAdapter.getCount(); i++) {
			ImageView view = new ImageView(getContext());
			view.setImageResource(iconAdapter.getIconResId(i));
			view.setPadding(padding, 0, padding, 0);
			addView(view);
		}
		// Keeps the selection inside the new page count; selection 4 with 3 pages becomes 2, and
		// with 0 pages it becomes 0.
		if (mSelectedIndex > iconAdapter.getCount() - 1) {
			mSelectedIndex = Math.max(0, iconAdapter.getCount() - 1);
		}
		setCurrentItem(mSelectedIndex);
		requestLayout();
	}

	@Override
	public void setCurrentItem(int item) {
		if (mViewPager == null) {
			// Calls made before setViewPager are rejected, because this method also moves the
			// pager.
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		mSelectedIndex = item;
		mViewPager.setCurrentItem(item);
		for (int i = 0; i < getChildCount(); i++) {
			boolean selected = i == item;
			getChildAt(i).setSelected(selected);
			// Unselected icons are also dimmed to 40% opacity.
			getChildAt(i).setAlpha(selected ? 1f : 0.4f);
		}
	}

	/** The page whose icon is selected. */
	public int getSelectedIndex() {
		return mSelectedIndex;
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// A swipe updates the icons through setCurrentItem before the outside listener hears about
		// the new page.
		setCurrentItem(position);
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}
}
