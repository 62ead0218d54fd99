package com.bm.huaanfund.views.discrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The one child of a DiscrollView / DiscrollViewLogin: its children stack vertically, and those that
 * are Discrollvable are told how far they have scrolled into view.
 */
public class DiscrollViewContent extends LinearLayout {

	public DiscrollViewContent(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public DiscrollViewContent(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
}
