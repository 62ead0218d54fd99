/*
 * Links swipe events from the inner swipe-menu list to the outer pull-to-refresh view. It clears
 * the outer isReady flag when a row starts swiping and sets it again when the swipe ends, blocking
 * both pulls in between. The position argument is not used.
 */
package com.handmark.pulltorefresh.library;

import com.bm.huaanfund.views.swipemenu.SwipeMenuListView;
import com.edog.ELibrary;

/**
 * 侧滑监听
 */
class SwipeMenuPullToRefreshListViewSwipeListener implements SwipeMenuListView.OnSwipeListener {
    static {
        ELibrary.getLibrary().i1("Nzk2");
    }

    final SwipeMenuPullToRefreshListView.InternalListView internalListView;

    SwipeMenuPullToRefreshListViewSwipeListener(SwipeMenuPullToRefreshListView.InternalListView internalListView) {
        this.internalListView = internalListView;
    }

    @Override
    public void onSwipeStart(int position) {
        internalListView.outer().isReady = false;
    }

    @Override
    public void onSwipeEnd(int position) {
        internalListView.outer().isReady = true;
    }
}
