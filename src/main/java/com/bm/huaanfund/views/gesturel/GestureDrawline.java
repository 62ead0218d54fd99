/*
 * Draws the gesture path for a nine-point grid and turns the touched points into a code of point
 * numbers. Lines go into an off-screen bitmap, and onDraw copies that bitmap to the screen.
 * Touch-down and touch-move select points, record line segments and append numbers. Touch-up sends
 * the code to the callback and, when verifying, compares it with the stored password. After each
 * finished input, drawing stays off until clearDrawlineState runs ClearStateRunnable, which resets
 * the points shared with GestureContentView.
 */
package com.bm.huaanfund.views.gesturel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.GesturePoint;
import com.bm.huaanfund.utils.Tools;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手势图案绘制类
 */
@SuppressLint("ViewConstructor")
public class GestureDrawline extends View {

	/**
	 * Only the first element, the screen width, is used; it sets the side of the square bitmap.
	 */
	private int[] screenDispaly;
	private Paint paint;
	private Bitmap bitmap;
	private Canvas canvas;
	private List<GesturePoint> list;// 从GestureContentView中获取的手势点集合
	/**
	 * Committed segments in drawing order; they are redrawn after every clear of the bitmap.
	 */
	private List<Pair<GesturePoint, GesturePoint>> lineList;
	private Bitmap locus_arrow;
	private Bitmap locus_arrow_error;
	/**
	 * Key "a,b" maps to the point lying midway between points a and b.
	 */
	private Map<String, GesturePoint> autoCheckPointMap;
	private int gesturePointRadius;// 手势点的半径
	private GesturePoint currentPoint;
	private int mov_x;
	private int mov_y;
	private boolean isDrawEnable = true;// 是否允许拖动绘制
	/**
	 * Numbers of the selected points in order, for example "1235".
	 */
	private StringBuilder passWordSb;
	private String passWord;// 存储在本地的图案密码：用于验证本次输入的图案是否一致
	private GestureCallBack callBack;
	private boolean isVerify;// 是否是验证
	private boolean isError = false;
	/**
	 * Chooses whether an arrow is drawn at the start of each segment.
	 */
	private boolean isArrayEnable = true;

	static {
		ELibrary.getLibrary().i1("Mzgw");
	}

	public GestureDrawline(Context context, List<GesturePoint> list,
						   boolean isVerify, String password, GestureCallBack callBack,
						   boolean isArrayEnable) {
		super(context);
		screenDispaly = Tools.getScreenDispaly(context);
		paint = new Paint(Paint.DITHER_FLAG);
		// The bitmap is a square as wide as the screen, the same size GestureContentView gives
		// both views.
		bitmap = Bitmap.createBitmap(this.screenDispaly[0],
				this.screenDispaly[0], Bitmap.Config.ARGB_8888);
		canvas = new Canvas();
		canvas.setBitmap(bitmap);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4.0f);
		paint.setColor(Color.rgb(245, 142, 33));
		paint.setAntiAlias(true);
		this.list = list;
		lineList = new ArrayList<Pair<GesturePoint, GesturePoint>>();
		// This must come after list is assigned, because the map is filled with points looked up
		// in that list.
		initAutoCheckPointMap();
		this.callBack = callBack;
		this.isVerify = isVerify;
		this.passWordSb = new StringBuilder();
		this.passWord = password;
		this.isArrayEnable = isArrayEnable;
		locus_arrow = BitmapFactory.decodeResource(getResources(),
				R.drawable.locus_arrow);
		locus_arrow_error = BitmapFactory.decodeResource(getResources(),
				R.drawable.locus_arrow_error);
	}

	/**
	 * 隔着一个点的两点（同行、同列或对角）：从一点直接划到另一点时自动连上中间的点
	 */
	private void initAutoCheckPointMap() {
		autoCheckPointMap = new HashMap<String, GesturePoint>();
		// Each triple is {a, b, middle}, for example {1, 9, 5} for the diagonal; both directions
		// are stored.
		int[][] between = { { 1, 3, 2 }, { 4, 6, 5 }, { 7, 9, 8 },
				{ 1, 7, 4 }, { 2, 8, 5 }, { 3, 9, 6 }, { 1, 9, 5 }, { 3, 7, 5 } };
		for (int[] b : between) {
			autoCheckPointMap.put(b[0] + "," + b[1], getGesturePointByNum(b[2]));
			autoCheckPointMap.put(b[1] + "," + b[0], getGesturePointByNum(b[2]));
		}
	}

	private GesturePoint getGesturePointByNum(int num) {
		for (GesturePoint point : list) {
			if (point.getNum() == num) {
				return point;
			}
		}
		// Null when no point carries that number.
		return null;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	public boolean onTouchEvent(MotionEvent event) {
		// While drawing is off, touches are consumed but ignored.
		if (!isDrawEnable) {
			// 上一次的手势还没有清除
			return true;
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mov_x = x;
			mov_y = y;
			// A press outside every point leaves currentPoint null, and the first point reached
			// during the move becomes the start.
			currentPoint = getPointAt(x, y);
			if (currentPoint != null) {
				currentPoint.setPointState(GesturePoint.POINT_STATE_SELECTED);
				passWordSb.append(currentPoint.getNum());
			}
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			mov_x = x;
			mov_y = y;
			GesturePoint pointAt = getPointAt(x, y);
			if (currentPoint == null) {
				if (pointAt == null) {
					return true;
				}
				currentPoint = pointAt;
				currentPoint.setPointState(GesturePoint.POINT_STATE_SELECTED);
				passWordSb.append(currentPoint.getNum());
			} else if (pointAt != null && !pointAt.isSelected()) {
				// 越过的中间点没连过时一并连上
				GesturePoint betweenPoint = getBetweenCheckPoint(currentPoint, pointAt);
				// Going from 1 straight to 3 with 2 still free records 1→2 and 2→3 and appends
				// "23"; a target that is already selected adds nothing, so each number appears at
				// most once.
				if (betweenPoint != null && !betweenPoint.isSelected()) {
					lineList.add(new Pair<GesturePoint, GesturePoint>(currentPoint, betweenPoint));
					betweenPoint.setPointState(GesturePoint.POINT_STATE_MOVE);
					passWordSb.append(betweenPoint.getNum());
					currentPoint = betweenPoint;
				}
				lineList.add(new Pair<GesturePoint, GesturePoint>(currentPoint, pointAt));
				pointAt.setPointState(GesturePoint.POINT_STATE_MOVE);
				passWordSb.append(pointAt.getNum());
				currentPoint = pointAt;
			}
			// currentPoint is not null here, because the move returned early when there was no
			// start point.
			clearScreenAndDrawList();
			// 最后一个点到手指的线
			canvas.drawLine(currentPoint.getCenterX(), currentPoint.getCenterY(), mov_x, mov_y, paint);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			clearScreenAndDrawList();
			invalidate();
			// A touch that selected no point sends no callback and leaves drawing enabled.
			if (passWordSb.length() == 0) {
				return true;
			}
			// 交给回调处理，回调清除状态（clearDrawlineState）后才能再画
			isDrawEnable = false;
			String inputCode = passWordSb.toString();
			callBack.onGestureCodeInput(inputCode);
			// The code is compared only in verify mode; otherwise the callback only receives the
			// code.
			if (isVerify) {
				if (inputCode.equals(passWord)) {
					callBack.checkedSuccess();
				} else {
					callBack.checkedFail();
				}
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * 起点外侧画一个指向终点的箭头
	 */
	private void drawLineArrow(Canvas canvas, int startX, int startY, int endX,
							   int endY) {
		// startX and startY are a point's centre, so the lookup finds that point; the radius is
		// half its box width.
		GesturePoint start = getPointAt(startX, startY);
		Bitmap arrow = isError ? locus_arrow_error : locus_arrow;
		gesturePointRadius = (start.getRightX() - start.getLeftX()) / 2;
		float degrees = getDegrees(startX, startY, endX, endY);
		// The arrow sits at the radius plus the larger arrow side from the centre; a radius of 120
		// and a 20×30 arrow give 150 px.
		float[] position = getCoordinatePointOnCircle(start,
				gesturePointRadius + Math.max(arrow.getWidth(), arrow.getHeight()), degrees);
		Matrix matrix = new Matrix();
		// Moving the arrow's centre to the origin first makes the rotation turn it about its own
		// centre.
		matrix.postTranslate(-arrow.getWidth() / 2f, -arrow.getHeight() / 2f);
		matrix.postRotate(degrees);
		matrix.postTranslate(position[0], position[1]);
		canvas.drawBitmap(arrow, matrix, null);
	}

	/**
	 * 从 (x,y) 指向 (destX,destY) 的方向：以屏幕向上为 0°，顺时针 0~360°
	 */
	private float getDegrees(int x, int y, int destX, int destY) {
		// From (0,0) to (10,0) gives atan2(10, 0) = 90°; to (0,10), which is down on screen, gives
		// atan2(0, -10) = 180°.
		return switchDegrees(destX - x, destY - y);
	}

	private float switchDegrees(float x, float y) {
		// 屏幕的 y 向下，换成向上后 atan2(x, y) 即从向上顺时针量的角度
		float degrees = (float) pointToDegrees(x, -y);
		// Negative angles are wrapped, so pointing left gives -90° + 360 = 270°.
		return degrees < 0 ? degrees + 360 : degrees;
	}

	private static double pointToDegrees(double x, double y) {
		return Math.toDegrees(Math.atan2(x, y));
	}

	/**
	 * delayTime 大于 0 时路径标为错误并保留 delayTime 毫秒，之后清除，可以重新绘制
	 */
	public void clearDrawlineState(long delayTime) {
		// With a delay of 0, the path is cleared without the error style, and still through the
		// Handler, so it happens after the current message.
		if (delayTime > 0) {
			isDrawEnable = false;
			drawErrorPathTip();
		}
		// new Handler() binds to the Looper of the calling thread, so this must be called on a
		// thread that has one.
		new Handler().postDelayed(new ClearStateRunnable(), delayTime);
		invalidate();
	}

	private GesturePoint getPointAt(int x, int y) {
		for (GesturePoint point : list) {
			// Right and bottom edges are exclusive, so neighbouring boxes can never both match.
			if (x >= point.getLeftX() && x < point.getRightX()
					&& y >= point.getTopY() && y < point.getBottomY()) {
				return point;
			}
		}
		return null;
	}

	private GesturePoint getBetweenCheckPoint(GesturePoint pointStart,
											  GesturePoint pointEnd) {
		// Null unless the two points are the ends of a row, column or diagonal with one point
		// between them.
		return autoCheckPointMap.get(pointStart.getNum() + "," + pointEnd.getNum());
	}

	/**
	 * 清空画布，重画已连好的线
	 */
	private void clearScreenAndDrawList() {
		// CLEAR mode wipes the bitmap to fully transparent before the segments are redrawn.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		for (Pair<GesturePoint, GesturePoint> pair : lineList) {
			canvas.drawLine(pair.first.getCenterX(), pair.first.getCenterY(),
					pair.second.getCenterX(), pair.second.getCenterY(), paint);
			if (isArrayEnable) {
				drawLineArrow(canvas, pair.first.getCenterX(), pair.first.getCenterY(),
						pair.second.getCenterX(), pair.second.getCenterY());
			}
		}
	}

	/**
	 * 把刚才的路径画成错误的样子
	 */
	private void drawErrorPathTip() {
		isError = true;
		// The error colour is used only for this redraw and then restored, so the red lines stay
		// in the bitmap until the next clear.
		paint.setColor(Color.rgb(254, 82, 92));
		for (int i = 0; i < passWordSb.length(); i++) {
			// Each character of the code is a single digit from 1 to 9, so subtracting '0' gives
			// the point number.
			getGesturePointByNum(passWordSb.charAt(i) - '0').setPointState(GesturePoint.POINT_STATE_WRONG);
		}
		clearScreenAndDrawList();
		paint.setColor(Color.rgb(245, 142, 33));
		invalidate();
	}

	/**
	 * 点的圆心沿 angle 方向（向上为 0°，顺时针）距离 radius 处的坐标
	 */
	private float[] getCoordinatePointOnCircle(GesturePoint gesturePoint, int radius, float angle) {
		double radians = Math.toRadians(angle);
		// This is the inverse of switchDegrees: at 90° the result lies radius px to the right of
		// the centre, and at 0° it lies radius px above.
		return new float[] {
				(float) (gesturePoint.getCenterX() + radius * Math.sin(radians)),
				(float) (gesturePoint.getCenterY() - radius * Math.cos(radians)) };
	}

	final class ClearStateRunnable implements Runnable {
		static {
			ELibrary.getLibrary().i1("Mzc5");
		}

		public void run() {
			// Code, segments and error style are reset and the bitmap is cleared first; drawing is
			// turned back on only at the end.
			passWordSb = new StringBuilder();
			lineList.clear();
			isError = false;
			clearScreenAndDrawList();
			for (GesturePoint point : list) {
				point.setPointState(GesturePoint.POINT_STATE_NORMAL);
			}
			invalidate();
			isDrawEnable = true;
		}
	}

	/**
	 * Receives each finished code and, in verify mode, the result of comparing it with the stored
	 * password.
	 */
	public interface GestureCallBack {

		/**
		 * 绘制完成后调用.
		 * @param inputCode 绘制的密码
		 */
		void onGestureCodeInput(String inputCode);

		/**
		 * 密码校验成功后进行的UI操作，修改UI显示
		 */
		void checkedSuccess();

		/**
		 * 密码校验失败后进行的UI操作，修改UI显示
		 */
		void checkedFail();
	}
}
