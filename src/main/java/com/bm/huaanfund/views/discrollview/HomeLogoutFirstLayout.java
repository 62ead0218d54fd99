package com.bm.huaanfund.views.discrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.edog.ELibrary;

/**
 * Lint's API-level check is off for this class, so newer-API calls added here need their own
 * version guard.
 */
@SuppressLint("NewApi")
public class HomeLogoutFirstLayout extends FrameLayout implements Discrollvable {

	static {
		// Runs once, before any constructor.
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
	}


	@Override
	public void onResetDiscrollve() {
	}

	@Override
	public void onDiscrollve(float amountPerScroll) {
	}

	public int getBottomBarHeight(){
		return 0;
	}
}
