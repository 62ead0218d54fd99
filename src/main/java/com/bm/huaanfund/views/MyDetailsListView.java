/*
 * Makes a ListView measure to the total height of all its rows.
 */
package com.bm.huaanfund.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的 ListView：按全部行的高度测量，所有行都显示出来
 */
public class MyDetailsListView extends ListView {

	public MyDetailsListView(Context context) {
		super(context);
	}

	public MyDetailsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyDetailsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
		// bits carry the mode. With AT_MOST, ListView sums the height of every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
