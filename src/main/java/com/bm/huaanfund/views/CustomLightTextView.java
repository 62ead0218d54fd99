/*
 * A TextView that applies App.typeFace when constructed if that is non-null. Otherwise it keeps
 * the default font, and it never picks up a later change of App.typeFace.
 */
package com.bm.huaanfund.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bm.huaanfund.App;

/**
 * 使用应用字体（App.typeFace）的 TextView
 */
public class CustomLightTextView extends TextView {

	public CustomLightTextView(Context context) {
		super(context);
		init();
	}

	public CustomLightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomLightTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		if (App.typeFace != null) {
			setTypeface(App.typeFace);
		}
	}
}
