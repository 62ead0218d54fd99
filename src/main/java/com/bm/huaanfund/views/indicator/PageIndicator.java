package com.bm.huaanfund.views.indicator;

import android.support.v4.view.ViewPager;

/**
 * The interface top indicator of each view.
 *
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    /**
     * Like setViewPager(view), but also selects initialPosition as the first page shown.
     */
    void setViewPager(ViewPager view, int initialPosition);

    /**
     * Call after the pager's set of pages changes so the indicator reflects it.
     */
    void notifyDataSetChanged();

    /**
     * <p>Set the current page of both the ViewPager and indicator.</p>
     *
     * <p>This <strong>must</strong> be used if you need to set the page before
     * the views are drawn on screen (e.g., default start page).</p>
     *
     * @param item
     */
    void setCurrentItem(int item);

    /**
     * Set a page change listener which will receive forwarded events.
     *
     * @param listener
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
