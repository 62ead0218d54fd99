/*
 * Pull-to-refresh wrapper whose inner list is a SwipeMenuListView, so rows can be swiped open to
 * show a menu. It handles the extras flag, the hidden header, the footer frame and the load-more
 * refresh the same way as PullToMoreListView. Each inner list, at construction, installs a menu
 * creator, a menu click listener and a swipe listener, and hands each one itself. Through
 * context() and outer() those helpers can reach its context and this view. The swipe listener
 * clears the public isReady flag while a row is being swiped. Both isReadyForPullStart and
 * isReadyForPullEnd require that flag, so neither pull can begin during a swipe.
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
import com.bm.huaanfund.views.swipemenu.SwipeMenuListView;
import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class SwipeMenuPullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    static {
        ELibrary.getLibrary().i1("OTM3");
    }

    private FrameLayout mLvFooterLoadingFrame;
    private LoadingLayout mHeaderLoadingView;
    private LoadingLayout mFooterLoadingView;

    private boolean mListViewExtrasEnabled;

    /**
     * Public so the swipe listener can write it directly. It starts true, so pulling works before
     * any swipe has happened.
     */
    public boolean isReady = true;

    public SwipeMenuPullToRefreshListView(Context context) {
        super(context);
    }

    public SwipeMenuPullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
    }

    public SwipeMenuPullToRefreshListView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    public SwipeMenuPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @TargetApi(9)
    final class InternalListViewSDK9 extends InternalListView {
        static {
            ELibrary.getLibrary().i1("ODYy");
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

    protected class InternalListView extends SwipeMenuListView implements EmptyViewMethodAccessor {

        static {
            ELibrary.getLibrary().i1("Nzk3");
        }

        /**
         * Returned by context() to the helper objects built in initMenuCreater.
         */
        private Context ct;
        private boolean mAddedLvFooter = false;
        private float downY = 0, downX = 0;

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            ct = context;
            // Runs in the constructor, so every inner list, including the API 9 subclass, has its
            // menu creator and listeners before any adapter is set.
            initMenuCreater();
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
            try {
                return super.dispatchTouchEvent(ev);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Only ACTION_DOWN updates the stored coordinates. Every event then goes on to
            // SwipeMenuListView's own intercept logic.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
            }
            return super.onInterceptTouchEvent(ev);
        }

        /**
         * 每行一个“删除”菜单，点它交给 ItemDeleteListener；侧滑时不下拉刷新
         */
        private void initMenuCreater() {
            // Each helper receives this inner list, not the outer view, and reaches the outer view
            // through outer().
            setMenuCreator(new SwipeMenuPullToRefreshListViewDeleteMenuCreator(this));
            setOnMenuItemClickListener(new SwipeMenuPullToRefreshListViewDeleteClickListener(this));
            setOnSwipeListener(new SwipeMenuPullToRefreshListViewSwipeListener(this));
        }

        Context context() {
            return ct;
        }

        /**
         * Lets the package-level helpers reach the outer view's public isReady field.
         */
        SwipeMenuPullToRefreshListView outer() {
            return SwipeMenuPullToRefreshListView.this;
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
        protected void layoutChildren() {
            // An IllegalStateException from laying out the rows is logged, and that layout pass is
            // dropped instead of ending the app.
            try {
                super.layoutChildren();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void setEmptyView(View emptyView) {
            SwipeMenuPullToRefreshListView.this.setEmptyView(emptyView);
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
        // adapter is non-empty. For example, load more on a list with zero rows falls through to
        // super.
        if (!mListViewExtrasEnabled || getCurrentMode() != Mode.PULL_FROM_END || list.getAdapter() == null
                || list.getAdapter().isEmpty()) {
            super.onRefreshing(doScroll);
            return;
        }
        super.onRefreshing(false);
        scrollTo(0, 0);
        mFooterLoadingView.setVisibility(View.VISIBLE);
        mFooterLoadingView.refreshing();
        // getCount includes the footer frame, so with 10 items and no other headers it returns 11,
        // and position 10 selects the footer.
        list.setSelection(list.getCount() - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Unlike the inner list, the wrapper catches IllegalArgumentException here. It logs the
        // exception and reports the event as not handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onReset() {
        // Null when extras are off, since handleStyledAttributes only builds it when the flag is
        // on.
        if (mFooterLoadingView != null) {
            mFooterLoadingView.reset();
            mFooterLoadingView.setVisibility(View.GONE);
        }
        super.onReset();
    }

    @Override
    protected LoadingLayoutProxy createLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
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
    protected boolean isReadyForPullStart() {
        // 正在侧滑的行不让下拉
        return isReady && super.isReadyForPullStart();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // The same gate applies to pulling up, so load more cannot start during a swipe either.
        return isReady && super.isReadyForPullEnd();
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = createListView(context, attrs);
        // the list must not take the id given to this view in the layout
        lv.setId(android.R.id.list);
        return lv;
    }

    protected ListView createListView(Context context, AttributeSet attrs) {
        // API 9 and later get the subclass. Both branches run initMenuCreater through the
        // InternalListView constructor.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            return new InternalListViewSDK9(context, attrs);
        }
        return new InternalListView(context, attrs);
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
            mLvFooterLoadingFrame = new FrameLayout(getContext());
            // The frame, not the LoadingLayout, is the footer the list adds. While its child is
            // GONE, the frame takes no height.
            mLvFooterLoadingFrame.addView(mFooterLoadingView, FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        }
    }


    /**
     * Receives the row's view and its position.
     */
    public interface ItemDeleteListener {
        public void delete(View view, int postion);
    }

    /**
     * Public and null until setOnItemDeleteListener is called.
     */
    public ItemDeleteListener deleteListener;

    public void setOnItemDeleteListener(ItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Returns null when extras are disabled.
     */
    public LoadingLayout getHeaderLoadingView() {
        return mHeaderLoadingView;
    }

}
