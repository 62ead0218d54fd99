package com.bm.huaanfund.views.indicator;

/**
 * 为{@link android.support.v4.view.ViewPager} 定制的带图标指示器的Adapter.
 *
 */
public interface IconPagerAdapter {
    /**
     * 获取指示图标的id
     * @param index
     * @return
     */
    int getIconResId(int index);

    // From PagerAdapter
    int getCount();
}
