package com.bm.huaanfund.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.edog.ELibrary;

/**
 * <code>PullToRefreshSurfacingView</code> 下拉刷新布局
 */
@SuppressLint({ "ResourceAsColor", "NewApi" })
public class PullToRefreshSurfacingView extends LinearLayout {

	// Implementations receive the view itself, so one listener can serve several views.
	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshSurfacingView view);
	}

	private static final String TAG = "PullToRefreshView";

	// State codes. No constant uses 1.
	private static final int PULL_DOWN_STATE = 0;
	private static final int PULL_TO_REFRESH = 2;
	private static final int RELEASE_TO_REFRESH = 3;
	private static final int REFRESHING = 4;

	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private View mHeaderView;
	private AdapterView<?> mAdapterView;
	private ScrollView mScrollView;
	private LayoutInflater mInflater;

	private int mHeaderViewHeight;
	private int mHeaderState;
	private int mPullState;
	private int mLastMotionY;
	private int mTouchSlop = 0;

	private boolean mLock;

	private TextView tipView;

	private SharedPreferencesUtil sp;
	private View headerLayout;

	static {
		ELibrary.getLibrary().i1("MzU1");
	}

	public PullToRefreshSurfacingView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public PullToRefreshSurfacingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PullToRefreshSurfacingView(Context context) {
		super(context);
		init();
	}

	// Every constructor calls this, so each instance gets its own SharedPreferencesUtil and its
	// children stack vertically.
	private void init() {
		sp = new SharedPreferencesUtil(getContext());
		setOrientation(LinearLayout.VERTICAL);
	}

	@SuppressLint("ResourceAsColor")
	private void addHeaderView() {
	}

	@Override
	protected void onFinishInflate() {
	}

	private void initContentAdapterView() {
	}

	private void measureView(View child) {
	}

	// Returning false lets every touch pass through to the children.
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		return false;
	}

	// Returning false leaves the gesture unconsumed, so later events of that gesture do not come
	// here.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	private boolean isRefreshViewScroll(int deltaY) {
		return false;
	}

	private void headerPrepareToRefresh(int headerTopMargin) {
	}

	private int changingHeaderViewTopMargin(int deltaY) {
		return 0;
	}

	private void headerRefreshing() {
	}

	private void setHeaderTopMargin(int topMargin) {
	}

	/**
	 * Resets the list to a normal state after a refresh.
	 */
	public void onHeaderRefreshComplete() {
	}

	@SuppressWarnings("unused")
	private int getHeaderTopMargin() {
		return 0;
	}

	public void setOnHeaderRefreshListener(
			OnHeaderRefreshListener headerRefreshListener) {
	}

	public void setHeaderLayout(View v) {
	}

}
