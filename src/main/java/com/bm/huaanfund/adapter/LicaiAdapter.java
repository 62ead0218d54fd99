package com.bm.huaanfund.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.huaanfund.views.indicator.IconPagerAdapter;
import com.bm.huaanfund.views.jazzyviewpager.JazzyViewPager;
import com.edog.ELibrary;

/**
 * Pager adapter that also supplies page icons to an indicator.
 */
public class LicaiAdapter extends PagerAdapter implements IconPagerAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	private JazzyViewPager jazzyViewPager;

	static {
		// Runs once, before the class is first used.
		ELibrary.getLibrary().i1("NjEw");
	}

	/**
	 * Static accessor that gives classes in this package the private context.
	 */
	static Context getContext(LicaiAdapter adapter) {
		return adapter.mContext;
	}

	/**
	 * The inflater comes from the same context that is stored.
	 */
	public LicaiAdapter(Context context, JazzyViewPager jazzyViewPager) {
		mContext = context;
		this.jazzyViewPager = jazzyViewPager;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// The page count is fixed at five, whatever the data.
		return 5;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return null;
	}
	
	@Override
	public int getItemPosition(Object object) {
		return 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return false;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public int getIconResId(int index) {
		return 0;
	}
}
