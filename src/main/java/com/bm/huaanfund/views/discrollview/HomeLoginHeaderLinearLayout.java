package com.bm.huaanfund.views.discrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.edog.ELibrary;

/**
 * Lint's API-level check is off for this whole class, so any newer-API call added here needs its
 * own version guard.
 */
@SuppressLint("NewApi")
public class HomeLoginHeaderLinearLayout extends LinearLayout implements Discrollvable {

	/**
	 * Set by all three constructors to the context the view was created with.
	 */
	private Context mContext;

	static {
		// Runs once, before any constructor; an exception here stops the class from loading at
		// all.
		ELibrary.getLibrary().i1("Njc2");
	}

	public HomeLoginHeaderLinearLayout(Context context) {
		super(context);
		this.mContext = context;
	}

	public HomeLoginHeaderLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	public HomeLoginHeaderLinearLayout(Context context, AttributeSet attrs,
									   int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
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

	public int getRow3Child3Width(){
		return 0;
	}

	public int getRow3Child3Height(){
		return 0;
	}

	public int getRow3MarginTop(){
		return 0;
	}
}
