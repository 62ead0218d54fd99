package com.bm.huaanfund.views.gesturel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.GesturePoint;
import com.bm.huaanfund.utils.Tools;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 手势图案绘制类
 */
@SuppressLint("ViewConstructor")
public class GestureDrawline extends View {

	private int[] screenDispaly;
	private Paint paint;
	private Bitmap bitmap;
	private Canvas canvas;
	private List<GesturePoint> list;// 从GestureContentView中获取的手势点集合
	private List<Pair<GesturePoint, GesturePoint>> lineList;
	private Bitmap locus_arrow;
	private Bitmap locus_arrow_error;
	private Map<String, GesturePoint> autoCheckPointMap;
	private int gesturePointRadius;// 手势点的半径
	private GesturePoint currentPoint;
	private int mov_x;
	private int mov_y;
	private boolean isDrawEnable = true;// 是否允许拖动绘制
	private StringBuilder passWordSb;
	private String passWord;// 存储在本地的图案密码：用于验证本次输入的图案是否一致
	private GestureCallBack callBack;
	private boolean isVerify;// 是否是验证
	private boolean isError = false;
	private boolean isArrayEnable = true;

	static {
		ELibrary.getLibrary().i1("Mzgw");
	}

	public GestureDrawline(Context context, List<GesturePoint> list,
						   boolean isVerify, String password, GestureCallBack callBack,
						   boolean isArrayEnable) {
		super(context);
		screenDispaly = Tools.getScreenDispaly(context);
		// Dithering plus the anti-aliasing below smooths the 4 px orange lines; STROKE style
		// outlines shapes instead of filling them.
		paint = new Paint(Paint.DITHER_FLAG);
		// Square ARGB_8888 bitmap with side screenDispaly[0]; at 4 bytes per pixel, 1080 comes to
		// about 4.7 MB, held for the view's life.
		bitmap = Bitmap.createBitmap(this.screenDispaly[0],
				this.screenDispaly[0], Bitmap.Config.ARGB_8888);
		canvas = new Canvas();
		canvas.setBitmap(bitmap);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4.0f);
		paint.setColor(Color.rgb(245, 142, 33));
		paint.setAntiAlias(true);
		// This is the caller's list object, not a copy, so later changes to it are seen here.
		this.list = list;
		lineList = new ArrayList<Pair<GesturePoint, GesturePoint>>();
		initAutoCheckPointMap();
		this.callBack = callBack;
		this.isVerify = isVerify;
		this.passWordSb = new StringBuilder();
		this.passWord = password;
		// Comes from GestureContentView's isSetIndex argument.
		this.isArrayEnable = isArrayEnable;
		// Both arrow bitmaps are decoded once per view, here in the constructor.
		locus_arrow = BitmapFactory.decodeResource(getResources(),
				R.drawable.locus_arrow);
		locus_arrow_error = BitmapFactory.decodeResource(getResources(),
				R.drawable.locus_arrow_error);
	}

	private void initAutoCheckPointMap() {
	}

	private GesturePoint getGesturePointByNum(int num) {
		return null;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
	}

	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	private void drawLineArrow(Canvas canvas, int startX, int startY, int endX,
							   int endY) {
	}

	private float getDegrees(int x, int y, int destX, int destY) {
		return 0.0F;
	}

	private float switchDegrees(float x, float y) {
		return 0.0F;
	}

	private static double pointTotoDegrees(double x, double y) {
		// atan2 takes x first, so 0° points along +y and angles grow toward +x: (1, 0) gives 90°,
		// (0, 1) gives 0°, (0, -1) gives 180°. The result lies in (-180, 180].
		return Math.toDegrees(Math.atan2(x, y));
	}

	public void clearDrawlineState(long delayTime) {
	}

	private GesturePoint getPointAt(int x, int y) {
		return null;
	}

	private GesturePoint getBetweenCheckPoint(GesturePoint pointStart,
											  GesturePoint pointEnd) {
		return null;
	}

	private void clearScreenAndDrawList() {
	}

	private void drawErrorPathTip() {
	}

	private float[] getCoordinatePointOnCircle(GesturePoint gesturePoint, int radius, float angle) {
		return null;
	}

	final class clearStateRunnable implements Runnable {
		static {
			ELibrary.getLibrary().i1("Mzc5");
		}

		public void run() {
		}
	}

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
