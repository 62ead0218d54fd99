package com.bm.huaanfund.views.discrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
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
    private void init(Context context) {
    }

    /**
     * False until setHasRecommendView(true) is called.
     */
    private boolean hasRecommendView = false;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    @Override
    protected void onFinishInflate() {
    }

    public void setupViews() {
    }

    // -----------可滚动部分-----------
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    /**
     * Argument order is value, max, min, with max before min.
     */
    public static float clamp(float value, float max, float min) {
        return 0.0f;
    }

    private int getAbsoluteBottom() {
        return 0;
    }

    /**
     * Private single-int overload, separate from the four-argument framework callback.
     */
    private void onScrollChanged(int t) {
    }

    // ----------- 接口 -----------
    public void setOnScrollListener(OnScrollListener onScrollListener) {
    }

    /**
     * Overrides ScrollView's fling, which the framework calls with a vertical velocity.
     */
    @Override
    public void fling(int velocityX) {
    }

    // ----------------处理手势状态 Start-----------------
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false marks the event unhandled, so the rest of a gesture is not delivered
        // after a down event.
        return false;
    }

    // -- 速度 --
    private void obtainVelocityTracker(MotionEvent event) {
    }

    private void releaseVelocityTracker() {
    }
    // ----------------处理手势状态 End-----------------

    /**
     * 是否有推荐的view
     *
     * @param has
     */
    public void setHasRecommendView(boolean has) {
    }

    private void process(float detaY) {
    }
}
