/*
 * Vertical pull-to-refresh wrapper around a ListView that can show its "load more" state as a row
 * at the end of the list. handleStyledAttributes reads the extras flag. When the flag is on, it
 * builds a hidden header layout, a hidden footer layout and a frame that holds the footer. The
 * inner list adds that frame as a footer the first time its adapter is set. onRefreshing shows the
 * footer and jumps to the last row, onReset hides it again, and createLoadingLayoutProxy adds both
 * extra layouts to the proxy the base class builds. The three footer fields stay null until extras
 * are enabled.
 */
package com.handmark.pulltorefresh.library;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bm.huaanfund.R;
import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class PullToMoreListView extends PullToRefreshAdapterViewBase<ListView> {
    static {
        ELibrary.getLibrary().i1("OTMz");
    }

    /**
     * Null when extras are off, so setAdapter then adds no footer.
     */
    private FrameLayout mLvFooterLoadingFrame;
    private LoadingLayout mHeaderLoadingView;
    private LoadingLayout mFooterLoadingView;

    /**
     * Read from ptrListViewExtrasEnabled, default true. When it is false, onRefreshing, onReset
     * and createLoadingLayoutProxy fall back to base-class behaviour.
     */
    private boolean mListViewExtrasEnabled;

    public PullToMoreListView(Context context) {
        super(context);
    }

    public PullToMoreListView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToMoreListView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    public PullToMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    /**
     * createListView picks this class on API 9 and later. Its overScrollBy passes every argument
     * straight to ListView.
     */
    @TargetApi(9)
    final class InternalListViewSDK9 extends InternalListView {
        static {
            ELibrary.getLibrary().i1("ODU1");
        }

        public InternalListViewSDK9(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                       int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                    maxOverScrollY, isTouchEvent);
        }

    }

    protected class InternalListView extends ListView implements EmptyViewMethodAccessor {
        static {
            ELibrary.getLibrary().i1("Nzg2");
        }
        /**
         * Set after the first footer add, so later setAdapter calls only swap the adapter.
         */
        private boolean mAddedLvFooter = false;

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // 数据变化和绘制错开时 ListView 可能越界，这一帧不画
            try {
                super.dispatchDraw(canvas);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // An IndexOutOfBoundsException during touch dispatch is logged, and the event is
            // reported as not handled.
            try {
                return super.dispatchTouchEvent(ev);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            // “加载更多”的底部只加一次，且要在设置 adapter 之前
            if (null != mLvFooterLoadingFrame && !mAddedLvFooter) {
                // Passing null data and false for isSelectable means the footer frame cannot be
                // selected or clicked like a row.
                addFooterView(mLvFooterLoadingFrame, null, false);
                mAddedLvFooter = true;
            }
            super.setAdapter(adapter);
        }

        @Override
        public void setEmptyView(View emptyView) {
            // Sends the call up to the outer view instead of ListView. setEmptyViewInternal below
            // is the path that reaches ListView's own setEmptyView without coming back through
            // this override.
            PullToMoreListView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            super.setEmptyView(emptyView);
        }
    }


    /**
     * 从底部加载时，列表末尾的“加载更多”显示正在加载，列表滚到它
     */
    @Override
    protected void onRefreshing(boolean doScroll) {
        ListView list = getRefreshableView();
        // Takes the base path unless extras are on, the refresh comes from the end, and the
        // adapter has at least one item. For example, pulling up on an empty list still uses the
        // base behaviour.
        if (!mListViewExtrasEnabled || getCurrentMode() != Mode.PULL_FROM_END || list.getAdapter() == null
                || list.getAdapter().isEmpty()) {
            super.onRefreshing(doScroll);
            return;
        }
        // Passes false for doScroll whatever was asked, then sets this view's own scroll offset
        // back to 0,0. The in-list footer, not an offset of the whole view, then shows the loading
        // state.
        super.onRefreshing(false);
        scrollTo(0, 0);
        mFooterLoadingView.setVisibility(View.VISIBLE);
        mFooterLoadingView.refreshing();
        // getCount includes footer views, so count - 1 is the footer frame. With no other headers,
        // 20 items plus the footer give a count of 21, and position 20 is selected.
        list.setSelection(list.getCount() - 1);
    }

    @Override
    protected void onReset() {
        // The footer exists only when extras are on, so this check also covers the extras-off
        // case. The footer is reset before the base reset runs.
        if (mFooterLoadingView != null) {
            mFooterLoadingView.reset();
            mFooterLoadingView.setVisibility(View.GONE);
        }
        super.onReset();
    }

    @Override
    protected LoadingLayoutProxy createLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // includeStart and includeEnd decide which extra layout joins the proxy. A proxy made for
        // the end only leaves the header out.
        LoadingLayoutProxy proxy = super.createLoadingLayoutProxy(includeStart, includeEnd);
        if (mListViewExtrasEnabled) {
            if (includeStart) {
                proxy.addLayout(mHeaderLoadingView);
            }
            if (includeEnd) {
                proxy.addLayout(mFooterLoadingView);
            }
        }
        return proxy;
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = createListView(context, attrs);
        // the list must not take the id given to this view in the layout
        lv.setId(android.R.id.list);
        return lv;
    }

    protected ListView createListView(Context context, AttributeSet attrs) {
        final ListView lv;
        // API 9 and later get the subclass that overrides overScrollBy.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            lv = new InternalListViewSDK9(context, attrs);
        } else {
            lv = new InternalListView(context, attrs);
        }
        return lv;
    }

    @Override
    protected void handleStyledAttributes(TypedArray a) {
        mListViewExtrasEnabled = a.getBoolean(R.styleable.PullToRefresh_ptrListViewExtrasEnabled, true);
        if (mListViewExtrasEnabled) {
            // 列表自己的头和“加载更多”的底，平时收起
            mHeaderLoadingView = new LoadingLayout(getContext(), Mode.PULL_FROM_START, AnimationStyle.ROTATE);
            mHeaderLoadingView.setVisibility(View.GONE);
            mFooterLoadingView = new LoadingLayout(getContext(), Mode.PULL_FROM_END, AnimationStyle.ROTATE);
            mFooterLoadingView.setVisibility(View.GONE);
            // The frame, not the LoadingLayout, becomes the list footer. Full width and
            // wrap-content height let the footer span the row, and while its child is GONE the
            // frame takes no height.
            mLvFooterLoadingFrame = new FrameLayout(getContext());
            mLvFooterLoadingFrame.addView(mFooterLoadingView, FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        }
    }

}
