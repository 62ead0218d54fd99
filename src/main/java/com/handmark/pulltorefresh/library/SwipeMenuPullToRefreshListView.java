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

import com.bm.huaanfund.views.swipemenu.SwipeMenuListView;
import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class SwipeMenuPullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    static {
        // Runs once, on class initialization, before any constructor of this view.
        ELibrary.getLibrary().i1("OTM3");
    }

    private FrameLayout mLvFooterLoadingFrame;
    private LoadingLayout mHeaderLoadingView;
    private LoadingLayout mFooterLoadingView;

    private boolean mListViewExtrasEnabled;

    /**
     * This flag is public and mutable and starts as true, so any caller can change it at any time.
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

    /**
     * Inflation constructor. LayoutInflater uses this one when the view is declared in XML.
     */
    public SwipeMenuPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return null;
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

            return false;
        }

    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to the enclosing view.
     */
    protected class InternalListView extends SwipeMenuListView implements EmptyViewMethodAccessor {

        static {
            ELibrary.getLibrary().i1("Nzk3");
        }

        private Context ct;
        private boolean mAddedLvFooter = false;
        /**
         * These are floats to match MotionEvent coordinates, and both start at 0.
         */
        private float downY = 0, downX = 0;

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // This must stay before initMenuCreater(), which runs inside this constructor and may
            // read ct.
            ct = context;
            initMenuCreater();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {


        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {


            return false;
        }

        /**
         * Called before child rows get the event. Returning true takes the rest of the gesture
         * away from them.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {

            return false;
        }

        private void initMenuCreater() {

        }

        @Override
        public void setAdapter(ListAdapter adapter) {


        }

        /**
         * Runs on each layout pass, when the rows are positioned.
         */
        @Override
        protected void layoutChildren() {


        }

        @Override
        public void setEmptyView(View emptyView) {


        }

        @Override
        public void setEmptyViewInternal(View emptyView) {


        }
    }

    @Override
    protected void onRefreshing(boolean doScroll) {


    }

    /**
     * Container-level dispatch. It sees each touch before the inner list does.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    protected void onReset() {

    }

    @Override
    protected LoadingLayoutProxy createLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {

        return null;
    }

    /**
     * The base asks these two whether a pull may start at the top or at the bottom.
     */
    @Override
    protected boolean isReadyForPullStart() {

        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {

        return false;
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {

        return null;
    }

    protected ListView createListView(Context context, AttributeSet attrs) {
        return null;
    }

    @Override
    protected void handleStyledAttributes(TypedArray a) {

    }


    public interface ItemDeleteListener {
        public void delete(View view, int postion);
    }

    /**
     * Public field, also set through setOnItemDeleteListener. It is null until one is assigned.
     */
    public ItemDeleteListener deleteListener;

    public void setOnItemDeleteListener(ItemDeleteListener deleteListener) {

    }

    public LoadingLayout getHeaderLoadingView() {
        return null;
    }

}
