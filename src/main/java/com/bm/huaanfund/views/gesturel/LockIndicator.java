/*
 * Draws a 3×3 grid of dots and uses the highlighted drawable for each dot whose number appears in
 * the path string.
 */
package com.bm.huaanfund.views.gesturel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bm.huaanfund.R;

/**
 * 手势指示：3×3 的小点，第一次绘制的手势所经过的点亮起
 */
public class LockIndicator extends View {

	private static final int NUM = 3;
	private Drawable normal;
	private Drawable selected;
	private String path = "";

	public LockIndicator(Context context) {
		this(context, null);
	}

	public LockIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		normal = getResources().getDrawable(R.drawable.icon_gesturepassword_normal);
		selected = getResources().getDrawable(R.drawable.icon_gesturepassword_yellow);
	}

	/**
	 * 显示手势：点编号组成的字符串，空串时全部不亮
	 */
	public void setPath(String path) {
		this.path = path == null ? "" : path;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each cell is a third of the shorter side, inset by a sixth on each edge; a width of 180
		// gives cell 60, gap 10 and a 40-pixel dot.
		int cell = Math.min(getWidth(), getHeight()) / NUM;
		int gap = cell / 6;
		for (int i = 0; i < NUM * NUM; i++) {
			int left = (i % NUM) * cell + gap;
			int top = (i / NUM) * cell + gap;
			// Dots are numbered 1 to 9 row by row. A dot lights when its digit occurs anywhere in
			// path, so the order of the digits does not affect the drawing.
			Drawable point = path.indexOf(String.valueOf(i + 1)) >= 0 ? selected : normal;
			point.setBounds(left, top, left + cell - 2 * gap, top + cell - 2 * gap);
			point.draw(canvas);
		}
	}
}
