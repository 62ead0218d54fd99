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

import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class PullToMoreListView extends PullToRefreshAdapterViewBase<ListView> {
    static {
        // Runs once, on class initialization, before any constructor of this view.
        ELibrary.getLibrary().i1("OTMz");
    }

    /**
     * These loading views and the frame are null until assigned, so anything reading them must
     * allow for null.
     */
    private FrameLayout mLvFooterLoadingFrame;
    private LoadingLayout mHeaderLoadingView;
    private LoadingLayout mFooterLoadingView;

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

    /**
     * Inflation constructor. LayoutInflater uses this one when the view is declared in XML.
     */
    public PullToMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This method is final, so subclasses cannot change the pull direction.
     */
    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return null;
    }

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
            return false;
        }

    }

    /**
     * This is a non-static inner class, so each list holds a reference to the enclosing view that
     * created it.
     */
    protected class InternalListView extends ListView implements EmptyViewMethodAccessor {
        static {
            ELibrary.getLibrary().i1("Nzg2");
        }
        private boolean mAddedLvFooter = false;

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {


        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {

            return false;
        }

        @Override
        public void setAdapter(ListAdapter adapter) {

        }

        @Override
        public void setEmptyView(View emptyView) {

        }

        /**
         * This is the accessor route from EmptyViewMethodAccessor. It is kept apart from the
         * public setEmptyView override above.
         */
        @Override
        public void setEmptyViewInternal(View emptyView) {

        }
    }


    @Override
    protected void onRefreshing(boolean doScroll) {


    }

    @Override
    protected void onReset() {


    }

    @Override
    protected LoadingLayoutProxy createLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {

        return null;
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {

        return null;
    }

    /**
     * It is protected, so a subclass can override it to return a different ListView.
     */
    protected ListView createListView(Context context, AttributeSet attrs) {



        return null;
    }

    @Override
    protected void handleStyledAttributes(TypedArray a) {

    }

}
