/*
 * Supplies each row's swipe menu for the inner list: one item with a solid background, a white
 * size-16 title and a width computed from the screen density, built with the context of the list
 * passed to the constructor.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bm.huaanfund.views.swipemenu.SwipeMenu;
import com.bm.huaanfund.views.swipemenu.SwipeMenuItem;
import com.bm.huaanfund.views.swipemenu.SwipeMenuCreator;
import com.edog.ELibrary;

class SwipeMenuPullToRefreshListViewDeleteMenuCreator implements SwipeMenuCreator {
    static {
        ELibrary.getLibrary().i1("Nzk0");
    }

    /**
     * Final and set once in the constructor, so it always refers to the list that created this
     * creator.
     */
    final SwipeMenuPullToRefreshListView.InternalListView internalListView;

    SwipeMenuPullToRefreshListViewDeleteMenuCreator(SwipeMenuPullToRefreshListView.InternalListView internalListView) {
        this.internalListView = internalListView;
    }

    @Override
    public void create(SwipeMenu menu) {
        // 红底白字的“删除”，宽 90dp
        Context context = internalListView.context();
        SwipeMenuItem deleteItem = new SwipeMenuItem(context);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        // Converts dp to pixels before the cast truncates: density 1.5 gives 135, density 2.75
        // gives 247.5, stored as 247.
        deleteItem.setWidth((int) (90 * context.getResources().getDisplayMetrics().density));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(16);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }
}
