package com.bm.huaanfund.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.huaanfund.views.discrollview.Discrollvable;
import com.edog.ELibrary;

import java.util.Timer;

/**
 * 首页的产品推荐的view
 */
@SuppressLint("NewApi")
public class HomeRecommendLayout extends LinearLayout implements Discrollvable {

	static {
		// Runs once on first class load, before any instance is built.
		ELibrary.getLibrary().i1("Njcw");
	}

	private DonutProgress donutProgress;// 空心园
	private int mProgress = 0;
	private Handler handler;
	/**
	 * Timer tasks run on the timer's own thread, so view updates from them have to go through the
	 * handler on the UI thread.
	 */
	private Timer timer;
	private int tempProgress = 0;
	private int duration;
	/**
	 * Fixed at 500 milliseconds for every instance.
	 */
	private final int TOTAL_DURATION = 500;// 毫秒
	private RelativeLayout centerLayout;
	private TextView percentView;// 进度的百分比
	private TextView durationView;// 期限
	private TextView nameView;// 产品名字
	private TextView centerTextView;// 中间的文字
	private TextView bottomTextView;// 底部的文字
	private Context mContext;
	/**
	 * Starts false.
	 */
	private boolean isStop = false;

	/**
	 * Starts at 0.
	 */
	private int index = 0;

	/**
	 * All three constructors end in init(context), so the same setup applies whether the view is
	 * built in code or inflated from XML.
	 */
	public HomeRecommendLayout(Context context) {
		super(context);
		init(context);
	}

	public HomeRecommendLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HomeRecommendLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
	}

	private void update() {
	}

	/**
	 * 产品名字
	 * 
	 * @param name
	 */
	public void setRecommendName(String name) {
	}

	/**
	 * 设置推荐百分比
	 * 
	 * @param percent
	 */
	public void setRecommendPercent(float percent) {
	}

	/**
	 * 设置期限
	 * 
	 * @param duration
	 */
	public void setRecommendDuration(String duration) {
	}

	/**
	 * 设置进度条百分比
	 * 
	 * @param proress
	 */
	public void setDonutProgressPercent(int proress) {

	}

	/**
	 * 中间文字设置
	 * 
	 * @param text
	 */
	public void setCenterText(String text) {
	}

	/**
	 * 底部文字设置
	 * 
	 * @param text
	 */
	public void setBottomText(String text) {
	}

	public void setMargin(int marginDp) {
	}

	@Override
	public void onDiscrollve(float ratio) {

	}

	@Override
	public void onResetDiscrollve() {

	}

	public void start() {

	}

	/**
	 * 缩放动画 1.fromX ： 动画起始时 X坐标上的伸缩尺寸 toX ：动画结束时 X坐标上的伸缩尺寸 2.fromy ：动画起始时Y坐标上的伸缩尺寸
	 * toY ：动画结束时Y坐标上的伸缩尺寸 3.pivotXType ：动画在X轴相对于物件的位置类型
	 * pivotXValue ：动画相对于物件的X坐标的开始位置 4.pivotYType ： 动画在Y轴相对于物件的位置类型
	 * pivotYValue ：动画相对于物件的Y坐标的开始位置 5.tension ：动画弹性 6.durationMillis
	 * ： 动画完成的时长
	 * 
	 * @param view
	 * @param fromX
	 * @param toX
	 * @param fromY
	 * @param toY
	 * @param pivotXType
	 * @param pivotXValue
	 * @param pivotYType
	 * @param pivotYValue
	 * @param tension
	 * @param durationMillis
	 */
	private void zoomScaleAnimation(View view, float fromX, float toX,
			float fromY, float toY, int pivotXType, float pivotXValue,
			int pivotYType, float pivotYValue, float tension, int durationMillis) {

	}
}
