/*
 * Stand-in for the com.handmark.pulltorefresh library (not served by any registry here), written
 * from what this app calls and overrides: a vertical LinearLayout holding a header, the
 * refreshable view and a footer. Pulling down at the top past the header calls
 * onPullDownToRefresh, pulling up at the end past the footer calls onPullUpToRefresh;
 * onRefreshComplete hides them again and allows the next pull.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bm.huaanfund.R;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Which pulls refresh; the values are those of the ptrMode attribute. */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		static Mode fromAttr(int value) {
			switch (value) {
			case 0x1:
				return PULL_FROM_START;
			case 0x2:
				return PULL_FROM_END;
			case 0x3:
				return BOTH;
			default:
				return DISABLED;
			}
		}

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	/** Direction of the pull; this stand-in pulls vertically. */
	public enum Orientation {
		VERTICAL
	}

	/** Arrow of the header: rotating or flipping image. */
	public enum AnimationStyle {
		ROTATE, FLIP
	}

	public static interface OnRefreshListener2<V extends View> {
		public void onPullDownToRefresh(final PullToRefreshBase<V> refreshView);

		public void onPullUpToRefresh(final PullToRefreshBase<V> refreshView);
	}

	enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
	}

	/** The pull moves the header half as far as the finger. */
	static final float FRICTION = 2.0f;

	private Mode mMode = Mode.PULL_FROM_START;
	private Mode mCurrentMode = Mode.PULL_FROM_START;
	private State mState = State.RESET;
	private AnimationStyle mAnimationStyle = AnimationStyle.ROTATE;
	private T mRefreshableView;
	private LoadingLayout mHeaderLayout;
	private LoadingLayout mFooterLayout;
	private OnRefreshListener2<T> mOnRefreshListener2;

	private boolean mIsBeingDragged = false;
	private float mInitialMotionY, mLastMotionY, mLastMotionX;
	private int mTouchSlop;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public PullToRefreshBase(Context context, Mode mode) {
		super(context);
		mMode = mode;
		init(context, null);
	}

	public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
		super(context);
		mMode = mode;
		mAnimationStyle = animStyle;
		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
		if (a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
			mMode = Mode.fromAttr(a.getInteger(R.styleable.PullToRefresh_ptrMode, 0));
		}
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		mHeaderLayout = new LoadingLayout(context, Mode.PULL_FROM_START, mAnimationStyle);
		mFooterLayout = new LoadingLayout(context, Mode.PULL_FROM_END, mAnimationStyle);
		handleStyledAttributes(a);
		a.recycle();
		updateUIForMode();
	}

	/** Direction in which this view is pulled. */
	public abstract Orientation getPullToRefreshScrollDirection();

	/** Builds the view that the user pulls (a list). */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its first row, so a pull down may start. */
	protected abstract boolean isReadyForPullStart();

	/** True when the refreshable view shows its last row, so a pull up may start. */
	protected abstract boolean isReadyForPullEnd();

	/** Hook for subclasses to read their own attributes of the PullToRefresh styleable. */
	protected void handleStyledAttributes(TypedArray a) {
	}

	protected LoadingLayoutProxy createLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		LoadingLayoutProxy proxy = new LoadingLayoutProxy();
		if (includeStart) {
			proxy.addLayout(mHeaderLayout);
		}
		if (includeEnd) {
			proxy.addLayout(mFooterLayout);
		}
		return proxy;
	}

	/** Labels of both header and footer. */
	public final LoadingLayoutProxy getLoadingLayoutProxy() {
		return createLoadingLayoutProxy(true, true);
	}

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final Mode getMode() {
		return mMode;
	}

	/** The direction of the pull in progress (or of the last one). */
	public final Mode getCurrentMode() {
		return mCurrentMode;
	}

	public final void setMode(Mode mode) {
		if (mode != mMode) {
			mMode = mode;
			updateUIForMode();
		}
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
	}

	public final boolean isRefreshing() {
		return mState == State.REFRESHING;
	}

	/** Call when the data has been loaded: hides the header/footer and allows the next pull. */
	public final void onRefreshComplete() {
		if (isRefreshing()) {
			setState(State.RESET);
		}
	}

	/** Header and footer sit outside the visible area (negative padding) until pulled in. */
	private void updateUIForMode() {
		if (mHeaderLayout.getParent() == this) {
			removeView(mHeaderLayout);
		}
		if (mFooterLayout.getParent() == this) {
			removeView(mFooterLayout);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		if (mMode.permitsPullFromStart()) {
			addView(mHeaderLayout, 0, lp);
		}
		if (mMode.permitsPullFromEnd()) {
			addView(mFooterLayout, lp);
		}
		setPadding(getPaddingLeft(), -getHeaderSize(), getPaddingRight(), -getFooterSize());
		mCurrentMode = mMode != Mode.BOTH ? mMode : Mode.PULL_FROM_START;
	}

	private int measuredHeight(LoadingLayout layout) {
		if (layout.getParent() != this) {
			return 0;
		}
		layout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return layout.getMeasuredHeight();
	}

	protected final int getHeaderSize() {
		return measuredHeight(mHeaderLayout);
	}

	protected final int getFooterSize() {
		return measuredHeight(mFooterLayout);
	}

	private boolean isReadyForPull() {
		return (mMode.permitsPullFromStart() && isReadyForPullStart())
				|| (mMode.permitsPullFromEnd() && isReadyForPullEnd());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (mMode == Mode.DISABLED || isRefreshing()) {
			return false;
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			mIsBeingDragged = false;
			return false;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			startTouch(event);
		} else if (action == MotionEvent.ACTION_MOVE && !mIsBeingDragged) {
			checkStartDrag(event);
		}
		return mIsBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mMode == Mode.DISABLED) {
			return false;
		}
		if (isRefreshing()) {
			return true;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (isReadyForPull()) {
				startTouch(event);
				return true;
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			if (!mIsBeingDragged) {
				checkStartDrag(event);
			}
			if (mIsBeingDragged) {
				mLastMotionY = event.getY();
				pullEvent();
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!mIsBeingDragged) {
				return false;
			}
			mIsBeingDragged = false;
			if (mState == State.RELEASE_TO_REFRESH && mOnRefreshListener2 != null) {
				setState(State.REFRESHING);
			} else {
				setState(State.RESET);
			}
			return true;
		default:
			return false;
		}
	}

	private void startTouch(MotionEvent event) {
		mInitialMotionY = mLastMotionY = event.getY();
		mLastMotionX = event.getX();
		mIsBeingDragged = false;
	}

	/** A mostly vertical move beyond the touch slop, at the top or at the end, starts a pull. */
	private void checkStartDrag(MotionEvent event) {
		float dy = event.getY() - mLastMotionY;
		float dx = event.getX() - mLastMotionX;
		if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
			return;
		}
		if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
			mCurrentMode = Mode.PULL_FROM_START;
		} else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
			mCurrentMode = Mode.PULL_FROM_END;
		} else {
			return;
		}
		mLastMotionY = event.getY();
		mIsBeingDragged = true;
	}

	/** Moves the header (or footer) with the finger and switches between pull and release. */
	private void pullEvent() {
		int scroll;
		int itemSize;
		if (mCurrentMode == Mode.PULL_FROM_END) {
			scroll = Math.round(Math.max(mInitialMotionY - mLastMotionY, 0) / FRICTION);
			itemSize = getFooterSize();
		} else {
			scroll = Math.round(Math.min(mInitialMotionY - mLastMotionY, 0) / FRICTION);
			itemSize = getHeaderSize();
		}
		scrollTo(0, scroll);
		if (scroll == 0) {
			return;
		}
		boolean pastItem = Math.abs(scroll) > itemSize;
		if (!pastItem && mState != State.PULL_TO_REFRESH) {
			setState(State.PULL_TO_REFRESH);
		} else if (pastItem && mState != State.RELEASE_TO_REFRESH) {
			setState(State.RELEASE_TO_REFRESH);
		}
	}

	private LoadingLayout currentLayout() {
		return mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
	}

	final void setState(State state) {
		mState = state;
		switch (state) {
		case RESET:
			onReset();
			break;
		case PULL_TO_REFRESH:
			currentLayout().pullToRefresh();
			break;
		case RELEASE_TO_REFRESH:
			currentLayout().releaseToRefresh();
			break;
		case REFRESHING:
			onRefreshing(true);
			if (mCurrentMode == Mode.PULL_FROM_END) {
				mOnRefreshListener2.onPullUpToRefresh(this);
			} else {
				mOnRefreshListener2.onPullDownToRefresh(this);
			}
			break;
		}
	}

	/** Shows the header (or footer) with its refreshing label while the data loads. */
	protected void onRefreshing(boolean doScroll) {
		currentLayout().refreshing();
		if (doScroll) {
			scrollTo(0, mCurrentMode == Mode.PULL_FROM_END ? getFooterSize() : -getHeaderSize());
		}
	}

	/** Puts header and footer back out of sight. */
	protected void onReset() {
		mIsBeingDragged = false;
		mHeaderLayout.reset();
		mFooterLayout.reset();
		scrollTo(0, 0);
	}
}
