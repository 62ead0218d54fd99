package com.bm.huaanfund.views.gesturel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.bm.huaanfund.bean.GesturePoint;
import com.bm.huaanfund.utils.Tools;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码设置界面的内容视图类
 */
@SuppressLint("ViewConstructor")
public class GestureContentView extends ViewGroup {

	private Context context;
	private boolean isVerify;
	private int[] screenDispaly;
	private int blockWidth;
	private List<GesturePoint> list;
	private int baseNum = 6;
	private GestureDrawline gestureDrawline;
	private String tag;

	static {
		ELibrary.getLibrary().i1("Mzc4");
	}

	public GestureContentView(Context context, boolean isVerify, String password,
							  GestureDrawline.GestureCallBack callBack, String tag, boolean isSetIndex) {
		super(context);
		screenDispaly = Tools.getScreenDispaly(context);
		// A third of screenDispaly[0], truncated: 1080 gives 360 and 1000 gives 333, so up to 2 px
		// of width are left over.
		blockWidth = this.screenDispaly[0] / 3;
		list = new ArrayList<GesturePoint>();
		this.context = context;
		this.isVerify = isVerify;
		this.tag = tag;
		// The list exists before addChild runs and goes to GestureDrawline by reference, so both
		// views share one point list.
		addChild();
		gestureDrawline = new GestureDrawline(context, list, isVerify, password,
				callBack, isSetIndex);
	}

	private void addChild() {
	}

	public void setParentView(ViewGroup parent) {
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	}

	public void clearDrawlineState(long delay) {
	}
}
