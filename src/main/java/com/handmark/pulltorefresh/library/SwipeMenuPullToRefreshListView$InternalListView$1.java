package com.handmark.pulltorefresh.library;

import com.bm.huaanfund.views.swipemenu.SwipeMenu;
import com.bm.huaanfund.views.swipemenu.SwipeMenuCreator;
import com.edog.ELibrary;

class SwipeMenuPullToRefreshListView$InternalListView$1 implements SwipeMenuCreator {
    static {
        ELibrary.getLibrary().i1("Nzk0");
    }

    /**
     * Final and set once in the constructor, so it always refers to the list that created this
     * creator.
     */
    final SwipeMenuPullToRefreshListView.InternalListView internalListView;

    SwipeMenuPullToRefreshListView$InternalListView$1(SwipeMenuPullToRefreshListView.InternalListView internalListView) {
        this.internalListView = internalListView;
    }

    @Override
    public void create(SwipeMenu menu) {
    }
}
