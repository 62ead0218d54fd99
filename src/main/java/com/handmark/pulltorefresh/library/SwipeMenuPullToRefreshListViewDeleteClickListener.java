/*
 * Handles taps on the inner list's swipe-menu items: only the item at index 0 acts, and only when
 * the outer list has a delete listener, which then gets the tapped row's view and its adapter
 * position.
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

import com.bm.huaanfund.views.swipemenu.SwipeMenu;
import com.bm.huaanfund.views.swipemenu.SwipeMenuListView;
import com.edog.ELibrary;

/**
 * MenuItem的点击事件
 */
class SwipeMenuPullToRefreshListViewDeleteClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    static {
        ELibrary.getLibrary().i1("Nzk1");
    }

    final SwipeMenuPullToRefreshListView.InternalListView internalListView;

    SwipeMenuPullToRefreshListViewDeleteClickListener(SwipeMenuPullToRefreshListView.InternalListView internalListView) {
        this.internalListView = internalListView;
    }

    /**
     * position and index are separate int values. Swapping them would still compile, so check
     * their order when forwarding.
     */
    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // 第一项是“删除”
        SwipeMenuPullToRefreshListView outer = internalListView.outer();
        if (index == 0 && outer.deleteListener != null) {
            // Turns the adapter position into a child index among the visible rows: position 12
            // with first visible position 10 gives child 2; a row scrolled off screen yields null.
            View row = internalListView.getChildAt(position - internalListView.getFirstVisiblePosition());
            outer.deleteListener.delete(row, position);
        }
    }
}
