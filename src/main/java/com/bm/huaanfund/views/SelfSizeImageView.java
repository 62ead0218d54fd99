package com.bm.huaanfund.views;

import android.content.Context;
import android.util.AttributeSet;

import com.edog.ELibrary;

/**
 * Network image view whose three constructors pass straight to CustomNetworkImageView.
 */
public class SelfSizeImageView extends CustomNetworkImageView {
	
	static {
		ELibrary.getLibrary().i1("Njcx");
	}

	public SelfSizeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SelfSizeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SelfSizeImageView(Context context) {
		super(context);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
