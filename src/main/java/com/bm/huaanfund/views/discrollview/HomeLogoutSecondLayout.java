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
public class HomeLogoutSecondLayout extends FrameLayout implements Discrollvable {

	static {
		// Runs once, before any constructor.
		ELibrary.getLibrary().i1("Njc4");
	}

	public HomeLogoutSecondLayout(Context context) {
		super(context);
	}

	public HomeLogoutSecondLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeLogoutSecondLayout(Context context, AttributeSet attrs,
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
}
