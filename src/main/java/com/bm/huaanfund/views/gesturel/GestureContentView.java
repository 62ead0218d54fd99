/*
 * Lays out nine ImageView points in a 3×3 grid on a square as wide as the screen. It builds the
 * GesturePoint list that it shares with the GestureDrawline it creates, which draws the lines and
 * handles touch. setParentView puts both views into a container, and clearDrawlineState is
 * forwarded to the line view.
 */
package com.bm.huaanfund.views.gesturel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
	/**
	 * Divisor for the margin around each point: the point keeps a sixth of the cell width free on
	 * every side.
	 */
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
		// Each grid cell is a third of the screen width; a 1080 px wide screen gives 360 px cells.
		blockWidth = this.screenDispaly[0] / 3;
		list = new ArrayList<GesturePoint>();
		this.context = context;
		this.isVerify = isVerify;
		this.tag = tag;
		// The points must exist before GestureDrawline is built, because its constructor builds
		// its skip-over map from this list.
		addChild();
		gestureDrawline = new GestureDrawline(context, list, isVerify, password,
				callBack, isSetIndex);
	}

	/**
	 * 九个点：第 i 个点在第 i/3 行、第 i%3 列的格子里，四边各留出格宽的 1/baseNum，编号 i+1
	 */
	private void addChild() {
		for (int i = 0; i < 9; i++) {
			ImageView image = new ImageView(context);
			addView(image);
			int row = i / 3;
			int col = i % 3;
			// For i = 4 (row 1, column 1) with 360 px cells, left is 360 + 60 = 420 and right is
			// 360 + 360 - 60 = 660, giving a 240 px square.
			int leftX = col * blockWidth + blockWidth / baseNum;
			int topY = row * blockWidth + blockWidth / baseNum;
			int rightX = col * blockWidth + blockWidth - blockWidth / baseNum;
			int bottomY = row * blockWidth + blockWidth - blockWidth / baseNum;
			list.add(new GesturePoint(leftX, rightX, topY, bottomY, image, i + 1));
		}
	}

	/**
	 * 放进容器：连线在下，九个点在上，都是边长为屏宽的正方形
	 */
	public void setParentView(ViewGroup parent) {
		int width = screenDispaly[0];
		LayoutParams layoutParams = new LayoutParams(width, width);
		this.setLayoutParams(layoutParams);
		gestureDrawline.setLayoutParams(layoutParams);
		// The line view is added first, so the points drawn afterwards sit on top of the lines.
		parent.addView(gestureDrawline);
		parent.addView(this);
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			// Child i and list entry i are the same point, because addChild adds the views and the
			// list entries in the same order.
			GesturePoint point = list.get(i);
			getChildAt(i).layout(point.getLeftX(), point.getTopY(),
					point.getRightX(), point.getBottomY());
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			GesturePoint point = list.get(i);
			View child = getChildAt(i);
			// Each point is measured to exactly its box size, for example 240 × 240 with 360 px
			// cells.
			child.measure(MeasureSpec.makeMeasureSpec(point.getRightX() - point.getLeftX(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(point.getBottomY() - point.getTopY(), MeasureSpec.EXACTLY));
		}
	}

	/**
	 * 保留路径 delay 毫秒（大于 0 时显示为错误）后清除
	 */
	public void clearDrawlineState(long delay) {
		gestureDrawline.clearDrawlineState(delay);
	}
}
