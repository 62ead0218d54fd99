package com.bm.huaanfund.views.swipemenu;

/**
 * a creator that fills a SwipeMenu.
 */
public interface SwipeMenuCreator {

	/**
	 * Implementations add items to the given menu. It has one abstract method, so small anonymous
	 * classes fit it.
	 */
	public abstract void create(SwipeMenu menu);

}
