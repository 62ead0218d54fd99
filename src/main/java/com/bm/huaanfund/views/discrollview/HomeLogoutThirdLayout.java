/*
 * Fades in every child and slides it in from the right as the scroll progress goes from 0 to 1.
 */
package com.bm.huaanfund.views.discrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.edog.ELibrary;

@SuppressLint("NewApi")
public class HomeLogoutThirdLayout extends FrameLayout implements Discrollvable {

	static {
		ELibrary.getLibrary().i1("Njc5");
	}

	public HomeLogoutThirdLayout(Context context) {
		super(context);
	}

	public HomeLogoutThirdLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeLogoutThirdLayout(Context context, AttributeSet attrs,
								 int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Progress 0 leaves the children invisible when inflation ends.
		onResetDiscrollve();
	}

	@Override
	public void onResetDiscrollve() {
		onDiscrollve(0f);
	}

	@Override
	public void onDiscrollve(float amountPerScroll) {
		// The page's pictures and words slide in from the right as it comes into view.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setAlpha(amountPerScroll);
			// With width 600, progress 0 shifts each child 300 px right and progress 1 shifts it
			// 0; the sign is the opposite of the left-hand page.
			getChildAt(i).setTranslationX((1f - amountPerScroll) * getWidth() / 2f);
		}
	}
}
