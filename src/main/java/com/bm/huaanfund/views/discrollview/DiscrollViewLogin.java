package com.bm.huaanfund.views.discrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.edog.ELibrary;

/**
 * Login-screen ScrollView reporting both a scroll delta and a percent to its listener. Lint NewApi
 * warnings are silenced for the class.
 */
@SuppressLint("NewApi")
public class DiscrollViewLogin extends ScrollView {

    static {
        ELibrary.getLibrary().i1("Mzc3");
    }

    /**
     * Starts at 1, not 0.
     */
    private int viewLoadIndex = 1;
    /**
     * 滚动监听器
     */
    public interface OnScrollListener {
        /**
         * dy is the scroll amount; percent is reported alongside it.
         */
        public void onScroll(int dy, float percent);
    }
    /**
     * 滚动监听
     */
    private OnScrollListener onScrollListener;
    /**
     * 起始位置 Y 坐标
     */
    private float mInitialMotionY;
    /**
     * 是否拖动
     */
    private boolean mIsBeingDragged = false;
    /**
     * Starts at zero.
     */
    private int halfDistance = 0;
    /**
     * 移动距离最后位置
     */
    private float mLastMotionY;
    /**
     * 可滚动布局
     */
    private DiscrollViewContent mContent;
    /**
     * 移动最小位置
     */
    private int mTouchSlop;
    // 快速滑动的最小值
    private int mMinimumVelocity;
    /**
     * 速度转换器
     */
    private VelocityTracker mVelocityTracker;
    /**
     * Fixed value kept as a final field.
     */
    private final int UNITS = 45;
    /**
     * 头部可见位置最小、最大高度
     */
    private int headerViewHeightMin, headerViewHeightMax;
    public DiscrollViewLogin(Context context) {
        super(context);
        init(context);
    }
    public DiscrollViewLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public DiscrollViewLogin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    /**
     * Declared after the constructors. Field initializers still run before any constructor body,
     * so placement has no effect.
     */
    private Context mContext;
    /**
     * Scroll position when the drag began.
     */
    private int mInitialScrollY;

    static void callOnScrollChanged(DiscrollViewLogin view) {
        view.onScrollChanged(view.getScrollY());
    }

    /**
     * Scrolls smoothly so that the header is folded (1), unfolded (-1) or back where the drag
     * began (0).
     */
    static void callScrollHeader(DiscrollViewLogin view, int direction) {
        int range = view.headerViewHeightMax - view.headerViewHeightMin;
        int target;
        if (direction > 0) {
            target = range;
        } else if (direction < 0) {
            target = 0;
        } else {
            target = view.mInitialScrollY * 2 >= range ? range : 0;
        }
        view.smoothScrollTo(0, target);
    }

    private void init(Context context) {
        mContext = context;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        setVerticalScrollBarEnabled(false);
    }

    /**
     * False until setHasRecommendView(true) is called.
     */
    private boolean hasRecommendView = false;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (viewLoadIndex == 1) {
            viewLoadIndex++;
            post(new DiscrollViewLoginScrollChangedRunnable(this));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    public void setupViews() {
        View content = getChildAt(0);
        if (!(content instanceof DiscrollViewContent)) {
            throw new IllegalStateException("DiscrollViewLogin must host one DiscrollViewContent");
        }
        mContent = (DiscrollViewContent) content;
    }

    /**
     * A child shown or resized (the recommendation once it arrives) is placed anew.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        onScrollChanged(getScrollY());
    }

    // -----------可滚动部分-----------
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        onScrollChanged(t);
    }

    /**
     * Argument order is value, max, min, with max before min.
     */
    public static float clamp(float value, float max, float min) {
        return Math.max(Math.min(value, max), min);
    }

    private int getAbsoluteBottom() {
        return getScrollY() + getHeight();
    }

    /**
     * Private single-int overload, separate from the four-argument framework callback.
     */
    private void onScrollChanged(int t) {
        if (mContent == null || mContent.getChildCount() == 0) {
            return;
        }
        // The first child is the header: it folds over its height less its folded height.
        View header = mContent.getChildAt(0);
        if (headerViewHeightMax == 0) {
            headerViewHeightMax = header.getHeight();
            headerViewHeightMin = headerViewHeightMax / 3;
            halfDistance = (headerViewHeightMax - headerViewHeightMin) / 4;
        }
        int range = headerViewHeightMax - headerViewHeightMin;
        float percent = range > 0 ? clamp(t / (float) range, 1f, 0f) : 0f;
        if (header instanceof Discrollvable) {
            if (percent <= 0f) {
                ((Discrollvable) header).onResetDiscrollve();
            } else {
                ((Discrollvable) header).onDiscrollve(percent);
            }
        }
        // The others, such as the recommendation, show as they come into view.
        int absoluteBottom = getAbsoluteBottom();
        for (int i = 1; i < mContent.getChildCount(); i++) {
            View child = mContent.getChildAt(i);
            if (!(child instanceof Discrollvable) || child.getVisibility() != VISIBLE
                    || child.getHeight() == 0) {
                continue;
            }
            float ratio = clamp((absoluteBottom - child.getTop()) / (float) child.getHeight(), 1f, 0f);
            if (ratio <= 0f) {
                ((Discrollvable) child).onResetDiscrollve();
            } else {
                ((Discrollvable) child).onDiscrollve(ratio);
            }
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, percent);
        }
    }

    // ----------- 接口 -----------
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Overrides ScrollView's fling, which the framework calls with a vertical velocity.
     */
    @Override
    public void fling(int velocityX) {
        // Within the header the view snaps it folded or unfolded; below it, it flings freely.
        if (getScrollY() < headerViewHeightMax - headerViewHeightMin) {
            post(velocityX > 0 ? new DiscrollViewLoginFoldHeaderRunnable(this) : new DiscrollViewLoginUnfoldHeaderRunnable(this));
        } else {
            super.fling(velocityX);
        }
    }

    // ----------------处理手势状态 Start-----------------
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        obtainVelocityTracker(ev);
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mInitialMotionY = mLastMotionY = ev.getY();
            mInitialScrollY = getScrollY();
            mIsBeingDragged = false;
            break;
        case MotionEvent.ACTION_MOVE:
            if (!mIsBeingDragged && Math.abs(ev.getY() - mInitialMotionY) > mTouchSlop) {
                mIsBeingDragged = true;
            }
            mLastMotionY = ev.getY();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            boolean inHeader = getScrollY() < headerViewHeightMax - headerViewHeightMin;
            if (mIsBeingDragged && inHeader) {
                mVelocityTracker.computeCurrentVelocity(UNITS);
                float velocity = mVelocityTracker.getYVelocity();
                float detaY = mLastMotionY - mInitialMotionY;
                if (Math.abs(velocity) > mTouchSlop && Math.abs(velocity * 1000 / UNITS) > mMinimumVelocity) {
                    detaY = Math.signum(velocity) * (halfDistance + 1);
                }
                releaseVelocityTracker();
                mIsBeingDragged = false;
                process(detaY);
                return true;
            }
            releaseVelocityTracker();
            break;
        }
        return super.onTouchEvent(ev);
    }

    // -- 速度 --
    private void obtainVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
    // ----------------处理手势状态 End-----------------

    /**
     * 是否有推荐的view
     *
     * @param has
     */
    public void setHasRecommendView(boolean has) {
        hasRecommendView = has;
        if (mContent != null) {
            for (int i = 1; i < mContent.getChildCount(); i++) {
                if (mContent.getChildAt(i) instanceof Discrollvable) {
                    mContent.getChildAt(i).setVisibility(has ? VISIBLE : GONE);
                }
            }
        }
        post(new DiscrollViewLoginScrollChangedRunnable(this));
    }

    private void process(float detaY) {
        if (detaY < -halfDistance) {
            post(new DiscrollViewLoginFoldHeaderRunnable(this));
        } else if (detaY > halfDistance) {
            post(new DiscrollViewLoginUnfoldHeaderRunnable(this));
        } else {
            post(new DiscrollViewLoginSettleHeaderRunnable(this));
        }
    }
}
