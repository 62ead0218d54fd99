/*
 * Lets the user pull the content of this vertical LinearLayout down to reveal a header and start a
 * refresh. onFinishInflate inserts the header at index 0 with a top margin of minus its height and
 * finds the AdapterView or ScrollView child. onInterceptTouchEvent takes a downward drag once that
 * child is at its top. onTouchEvent then moves the header by 30% of each finger step and swaps its
 * tip text; on release it either enters REFRESHING and calls the listener or hides the header
 * again. The caller must then call onHeaderRefreshComplete, since no new pull is intercepted while
 * REFRESHING.
 */
package com.bm.huaanfund.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.edog.ELibrary;

/**
 * <code>PullToRefreshSurfacingView</code> 下拉刷新布局
 */
@SuppressLint({ "ResourceAsColor", "NewApi" })
public class PullToRefreshSurfacingView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshSurfacingView view);
	}

	private static final String TAG = "PullToRefreshView";

	// PULL_DOWN_STATE is stored in mPullState; the other three are header states kept in
	// mHeaderState.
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
	// Raw screen Y of the previous event; raw coordinates stay steady while the header shifts the
	// layout.
	private int mLastMotionY;
	// 0 until addHeaderView reads the system touch slop.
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

	private void init() {
		sp = new SharedPreferencesUtil(getContext());
		setOrientation(LinearLayout.VERTICAL);
	}

	@SuppressLint("ResourceAsColor")
	private void addHeaderView() {
		mInflater = LayoutInflater.from(getContext());
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		mHeaderView = mInflater.inflate(R.layout.header_resurfacing_layout, this, false);
		tipView = (TextView) mHeaderView.findViewById(R.id.tv_surface_tip);
		// The header is not laid out yet, so it is measured by hand to learn the height used for
		// the hiding margin.
		measureView(mHeaderView);
		mHeaderViewHeight = mHeaderView.getMeasuredHeight();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderViewHeight);
		// Hidden above the content until it is pulled down.
		params.topMargin = -mHeaderViewHeight;
		addView(mHeaderView, 0, params);
		mHeaderState = PULL_TO_REFRESH;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		addHeaderView();
		initContentAdapterView();
	}

	private void initContentAdapterView() {
		// When several children match, the last of each kind wins; the header is neither kind, and
		// a layout with neither makes inflation throw.
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			if (view instanceof AdapterView<?>) {
				mAdapterView = (AdapterView<?>) view;
			} else if (view instanceof ScrollView) {
				mScrollView = (ScrollView) view;
			}
		}
		if (mAdapterView == null && mScrollView == null) {
			throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");
		}
	}

	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		// A fixed height is measured exactly; otherwise the header gets its natural height with no
		// limit.
		int childHeightSpec = p.height > 0 ? MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(childWidthSpec, childHeightSpec);
	}

	// Takes the gesture over when it pulls the content down from its top.
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		int y = (int) e.getRawY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// A downward move of at least the touch slop while the content is at its top takes the
			// gesture; an upward move is never intercepted.
			if (isRefreshViewScroll(y - mLastMotionY)) {
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mLock) {
			return true;
		}
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaY = y - mLastMotionY;
			if (mPullState == PULL_DOWN_STATE) {
				headerPrepareToRefresh(deltaY);
			}
			// Updating mLastMotionY on each move makes deltaY the step since the previous event,
			// not since the press.
			mLastMotionY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The header counts as released for refresh once its top margin reaches 0, that is
			// fully visible; otherwise it snaps back hidden.
			if (getHeaderTopMargin() >= 0) {
				headerRefreshing();
			} else {
				setHeaderTopMargin(-mHeaderViewHeight);
				mHeaderState = PULL_TO_REFRESH;
			}
			break;
		}
		return true;
	}

	private boolean isRefreshViewScroll(int deltaY) {
		if (mHeaderState == REFRESHING || Math.abs(deltaY) < mTouchSlop || deltaY <= 0) {
			return false;
		}
		if (mAdapterView != null) {
			View child = mAdapterView.getChildAt(0);
			// An empty list counts as being at its top.
			if (child == null || (mAdapterView.getFirstVisiblePosition() == 0 && child.getTop() >= 0)) {
				mPullState = PULL_DOWN_STATE;
				return true;
			}
		}
		if (mScrollView != null && mScrollView.getScrollY() == 0) {
			mPullState = PULL_DOWN_STATE;
			return true;
		}
		return false;
	}

	private void headerPrepareToRefresh(int headerTopMargin) {
		int newTopMargin = changingHeaderViewTopMargin(headerTopMargin);
		// Tip text changes only when the state changes, not on every move.
		if (newTopMargin >= 0 && mHeaderState != RELEASE_TO_REFRESH) {
			tipView.setText(R.string.pull_to_refresh_release_label);
			mHeaderState = RELEASE_TO_REFRESH;
		} else if (newTopMargin < 0 && newTopMargin > -mHeaderViewHeight && mHeaderState != PULL_TO_REFRESH) {
			tipView.setText(R.string.pull_to_refresh_pull_label);
			mHeaderState = PULL_TO_REFRESH;
		}
	}

	private int changingHeaderViewTopMargin(int deltaY) {
		LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
		// Resistance: the header follows the finger at a third of its speed.
		float newTopMargin = params.topMargin + deltaY * 0.3f;
		// Clamped at -mHeaderViewHeight so an upward drag cannot hide it further, with no upper
		// limit; e.g. margin -120 and a 50 px step give -120 + 15 = -105.
		params.topMargin = (int) Math.max(newTopMargin, -mHeaderViewHeight);
		mHeaderView.setLayoutParams(params);
		invalidate();
		return params.topMargin;
	}

	private void headerRefreshing() {
		mHeaderState = REFRESHING;
		// The header stays shown at margin 0 until onHeaderRefreshComplete hides it.
		setHeaderTopMargin(0);
		tipView.setText(R.string.pull_to_refresh_refreshing_label);
		if (mOnHeaderRefreshListener != null) {
			mOnHeaderRefreshListener.onHeaderRefresh(this);
		}
	}

	private void setHeaderTopMargin(int topMargin) {
		LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
		params.topMargin = topMargin;
		mHeaderView.setLayoutParams(params);
		invalidate();
	}

	/**
	 * Resets the list to a normal state after a refresh.
	 */
	public void onHeaderRefreshComplete() {
		setHeaderTopMargin(-mHeaderViewHeight);
		tipView.setText(R.string.pull_to_refresh_pull_label);
		mHeaderState = PULL_TO_REFRESH;
	}

	@SuppressWarnings("unused")
	private int getHeaderTopMargin() {
		return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
	}

	public void setOnHeaderRefreshListener(
			OnHeaderRefreshListener headerRefreshListener) {
		mOnHeaderRefreshListener = headerRefreshListener;
	}

	/** The view whose background shows behind the header while it is pulled (the theme colour). */
	public void setHeaderLayout(View v) {
		headerLayout = v;
		// Before onFinishInflate the header does not exist and only the field is kept; the header
		// gets a new drawable from the background's ConstantState, not the same instance.
		if (mHeaderView != null && v.getBackground() != null) {
			mHeaderView.setBackgroundDrawable(v.getBackground().getConstantState().newDrawable());
		}
	}

}
