/*
 * A Button that takes App.typeFace in each constructor when it is set. Otherwise it keeps the
 * default face. The font is read once, so a later change to App.typeFace leaves existing buttons
 * unchanged.
 */
package com.bm.huaanfund.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.bm.huaanfund.App;

/**
 * 使用应用字体（App.typeFace）的按钮
 */
public class CustomButton extends Button {

	public CustomButton(Context context) {
		super(context);
		init();
	}

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		if (App.typeFace != null) {
			setTypeface(App.typeFace);
		}
	}
}
