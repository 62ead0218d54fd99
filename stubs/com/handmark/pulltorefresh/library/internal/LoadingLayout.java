/*
 * Stand-in for the com.handmark.pulltorefresh library (not served by any registry here):
 * the header (or footer) of a pull-to-refresh view, an arrow and a label that follow the pull.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.AnimationStyle;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

/**
 * The library's LoadingLayout is abstract, with rotate and flip subclasses that animate the arrow.
 * This stub is one concrete class that only picks the image and sets its rotation to 0 or 180 at
 * once.
 */
public class LoadingLayout extends FrameLayout {
	private final ImageView mImage;
	private final ProgressBar mProgress;
	private final TextView mText;
	private CharSequence mPullLabel, mReleaseLabel, mRefreshingLabel;

	/**
	 * mode PULL_FROM_START builds the header, PULL_FROM_END the footer.
	 */
	public LoadingLayout(Context context, Mode mode, AnimationStyle style) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this);
		mImage = (ImageView) findViewById(R.id.pull_to_refresh_image);
		mProgress = (ProgressBar) findViewById(R.id.pull_to_refresh_progress);
		mText = (TextView) findViewById(R.id.pull_to_refresh_text);
		mImage.setImageResource(style == AnimationStyle.FLIP ? R.drawable.default_ptr_flip
				: R.drawable.default_ptr_rotate);
		if (mode == Mode.PULL_FROM_END) {
			mPullLabel = context.getString(R.string.pull_to_refresh_from_bottom_pull_label);
			mReleaseLabel = context.getString(R.string.pull_to_refresh_from_bottom_release_label);
			mRefreshingLabel = context.getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
		} else {
			mPullLabel = context.getString(R.string.pull_to_refresh_pull_label);
			mReleaseLabel = context.getString(R.string.pull_to_refresh_release_label);
			mRefreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
		}
		reset();
	}

	public void setPullLabel(CharSequence label) {
		mPullLabel = label;
	}

	public void setReleaseLabel(CharSequence label) {
		mReleaseLabel = label;
	}

	public void setRefreshingLabel(CharSequence label) {
		mRefreshingLabel = label;
	}

	/** Pulled, but not yet far enough. */
	public void pullToRefresh() {
		mText.setText(mPullLabel);
		mImage.setRotation(0);
	}

	/** Pulled far enough: letting go refreshes. */
	public void releaseToRefresh() {
		mText.setText(mReleaseLabel);
		mImage.setRotation(180);
	}

	public void refreshing() {
		mText.setText(mRefreshingLabel);
		mImage.setVisibility(View.INVISIBLE);
		mProgress.setVisibility(View.VISIBLE);
	}

	public void reset() {
		mText.setText(mPullLabel);
		mImage.setRotation(0);
		mImage.setVisibility(View.VISIBLE);
		mProgress.setVisibility(View.GONE);
	}

}
