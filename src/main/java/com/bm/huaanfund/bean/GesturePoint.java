/*
 * One dot of the gesture lock. It stores its bounding box, the centre derived from that box, its
 * number and a state. Setting the state also swaps the ImageView's background, so the picture
 * always matches the state. The constructor starts each point in the normal state.
 */
package com.bm.huaanfund.bean;

import android.widget.ImageView;

import com.bm.huaanfund.R;

/**
 * 手势密码的一个点：所占区域、中心、编号和状态（状态决定点的图片）
 */
public class GesturePoint {

	/** 未选中 */
	public static final int POINT_STATE_NORMAL = 0;
	/** 手指按下时选中 */
	public static final int POINT_STATE_SELECTED = 1;
	/** 滑动时连上 */
	public static final int POINT_STATE_MOVE = 2;
	/** 错误 */
	public static final int POINT_STATE_WRONG = 3;

	private int leftX;
	private int rightX;
	private int topY;
	private int bottomY;
	private ImageView image;
	private int centerX;
	private int centerY;
	private int pointState;
	private int num;

	/**
	 * image must be non-null, because the constructor already sets its background.
	 */
	public GesturePoint(int leftX, int rightX, int topY, int bottomY,
			ImageView image, int num) {
		this.leftX = leftX;
		this.rightX = rightX;
		this.topY = topY;
		this.bottomY = bottomY;
		this.image = image;
		// Integer division rounds down; left 10 and right 25 give a centre of 17.
		this.centerX = (leftX + rightX) / 2;
		this.centerY = (topY + bottomY) / 2;
		this.num = num;
		setPointState(POINT_STATE_NORMAL);
	}

	public int getLeftX() {
		return leftX;
	}

	public int getRightX() {
		return rightX;
	}

	public int getTopY() {
		return topY;
	}

	public int getBottomY() {
		return bottomY;
	}

	public int getCenterX() {
		return centerX;
	}

	public int getCenterY() {
		return centerY;
	}

	public int getNum() {
		return num;
	}

	public int getPointState() {
		return pointState;
	}

	/** 已被手势连上（按下、滑过或标为错误） */
	public boolean isSelected() {
		return pointState != POINT_STATE_NORMAL;
	}

	public void setPointState(int state) {
		pointState = state;
		switch (state) {
		case POINT_STATE_SELECTED:
			image.setBackgroundResource(R.drawable.btn_gesturepassword_press);
			break;
		case POINT_STATE_MOVE:
			image.setBackgroundResource(R.drawable.btn_gesturepassword_move);
			break;
		case POINT_STATE_WRONG:
			image.setBackgroundResource(R.drawable.btn_gesturepassword_error);
			break;
		// An unknown state value is stored as given but drawn as normal, and isSelected still
		// returns true for it.
		default:
			image.setBackgroundResource(R.drawable.btn_gesturepassword_normal);
			break;
		}
	}
}
