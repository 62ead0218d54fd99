/*
 * Forwards scroll progress and reset calls from its parent to each direct child that implements
 * Discrollvable, and lets the help icon show or hide the small introduction panel. It also reports
 * the size of the third column of its third child, and that child's top edge, for code outside the
 * layout to read. Each of these sizes and positions falls back to 0 when the child is missing.
 */
package com.bm.huaanfund.views.discrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bm.huaanfund.R;
import android.widget.LinearLayout;

import com.edog.ELibrary;

@SuppressLint("NewApi")
public class HomeLoginHeaderLinearLayout extends LinearLayout implements Discrollvable {

	private Context mContext;

	static {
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
		super.onFinishInflate();
		// The help icon is looked up after inflation because the children exist only from this
		// point on; if the layout has no iv_help view, no click listener is attached.
		View help = findViewById(R.id.iv_help);
		if (help != null) {
			help.setOnClickListener(new HomeLoginHeaderClickListener(this));
		}
	}


	@Override
	public void onResetDiscrollve() {
		// Children that do not implement Discrollvable are skipped, so plain views in the header
		// do not react to the scroll.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof Discrollvable) {
				((Discrollvable) getChildAt(i)).onResetDiscrollve();
			}
		}
	}

	@Override
	public void onDiscrollve(float amountPerScroll) {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof Discrollvable) {
				((Discrollvable) getChildAt(i)).onDiscrollve(amountPerScroll);
			}
		}
	}

	/** Row 3 is the third child: its third column (万份收益). */
	private View row3Child3() {
		// getChildAt gives null when there are fewer than three children, and instanceof is false
		// for null, so both getters then return 0.
		View row3 = getChildAt(2);
		return row3 instanceof ViewGroup && ((ViewGroup) row3).getChildCount() > 2 ? ((ViewGroup) row3).getChildAt(2) : null;
	}

	public int getRow3Child3Width(){
		View child = row3Child3();
		return child == null ? 0 : child.getWidth();
	}

	public int getRow3Child3Height(){
		View child = row3Child3();
		return child == null ? 0 : child.getHeight();
	}

	public int getRow3MarginTop(){
		// getTop is measured from this layout's top edge and stays 0 until layout has run.
		View row3 = getChildAt(2);
		return row3 == null ? 0 : row3.getTop();
	}
}
