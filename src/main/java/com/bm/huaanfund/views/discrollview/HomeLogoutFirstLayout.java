/*
 * Fades in every child and slides it up into place as the scroll progress goes from 0 to 1. The
 * bottom padding keeps the content above the bar found elsewhere in the window.
 */
package com.bm.huaanfund.views.discrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bm.huaanfund.R;
import android.widget.FrameLayout;

import com.edog.ELibrary;

@SuppressLint("NewApi")
public class HomeLogoutFirstLayout extends FrameLayout implements Discrollvable {

	static {
		ELibrary.getLibrary().i1("Njc3");
	}

	public HomeLogoutFirstLayout(Context context) {
		super(context);
	}

	public HomeLogoutFirstLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeLogoutFirstLayout(Context context, AttributeSet attrs,
								 int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Starts fully hidden: progress 0 gives alpha 0 for every child.
		onResetDiscrollve();
	}


	@Override
	public void onResetDiscrollve() {
		onDiscrollve(0f);
	}

	@Override
	public void onDiscrollve(float amountPerScroll) {
		// The welcome page rises into place, above the bottom bar.
		setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getBottomBarHeight());
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setAlpha(amountPerScroll);
			// The offset is a quarter of this layout's height times the part still to go; with
			// height 800, progress 0 gives 200 px down, 0.5 gives 100 and 1 gives 0.
			getChildAt(i).setTranslationY((1f - amountPerScroll) * getHeight() / 4f);
		}
	}

	/** Height of the log-in / open-account bar that stays at the bottom of the home. */
	public int getBottomBarHeight(){
		// The search starts at the root view, so the bar may sit outside this layout; the result
		// is 0 when the bar is absent or has not been laid out yet.
		View bar = getRootView().findViewById(R.id.ll_btn);
		return bar == null ? 0 : bar.getHeight();
	}
}
