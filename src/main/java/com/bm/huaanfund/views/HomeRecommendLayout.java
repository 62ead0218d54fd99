/*
 * A home-page product card: a donut ring with name, rate, term and two text lines. Its centre
 * fades and scales in with the scroll ratio and, once fully in view, counts the ring up to a
 * target percent. start() schedules a java.util.Timer whose HomeRecommendLayoutTimerTask sends an
 * empty message to the handler built in init. handleMessage then calls callStep on the handler's
 * thread, which advances index, caps tempProgress at mProgress, cancels the timer at the target
 * and redraws. isStop blocks a second start until onResetDiscrollve or setDonutProgressPercent
 * clears it.
 */
package com.bm.huaanfund.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.views.discrollview.Discrollvable;
import com.bm.huaanfund.views.jazzyviewpager.Util;
import com.edog.ELibrary;

import java.util.Timer;

/**
 * 首页的产品推荐的view
 */
@SuppressLint("NewApi")
public class HomeRecommendLayout extends LinearLayout implements Discrollvable {

	static {
		ELibrary.getLibrary().i1("Njcw");
	}

	private DonutProgress donutProgress;// 空心园
	private int mProgress = 0;
	private Handler handler;
	private Timer timer;
	private int tempProgress = 0;
	private int duration;
	/**
	 * Base for both the ring step period and the length of the centre scale animation.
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
	 * True once a run has started; start() returns early while it is set, so repeated calls at
	 * full scroll do not restart the count.
	 */
	private boolean isStop = false;

	/**
	 * Steps taken since the last start or reset; the ring shows min(index, mProgress).
	 */
	private int index = 0;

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

	/**
	 * Lets the timer task, which runs on the Timer's own thread, reach the handler so the work is
	 * passed back to the handler's thread.
	 */
	static Handler handlerOf(HomeRecommendLayout layout) {
		return layout.handler;
	}

	/** One step of the progress animation, on the UI thread. */
	static void callStep(HomeRecommendLayout layout) {
		layout.index++;
		// Example with mProgress 3: successive steps show 1, 2, 3, and the third step cancels the
		// timer. With mProgress 0 the first step shows 0 and cancels at once.
		layout.tempProgress = Math.min(layout.index, layout.mProgress);
		if (layout.tempProgress >= layout.mProgress && layout.timer != null) {
			layout.timer.cancel();
			layout.timer = null;
		}
		layout.update();
	}

	/**
	 * Inflates with attachToRoot true, so the card's children become children of this
	 * LinearLayout. The views and the handler are only set here, so every setter depends on a
	 * constructor having run it.
	 */
	private void init(Context context) {
		mContext = context;
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.home_recommend_layout, this, true);
		donutProgress = (DonutProgress) findViewById(R.id.donut_progress);
		centerLayout = (RelativeLayout) findViewById(R.id.rl_center);
		percentView = (TextView) findViewById(R.id.tv_percent);
		durationView = (TextView) findViewById(R.id.tv_duration);
		nameView = (TextView) findViewById(R.id.tv_recommend_name);
		centerTextView = (TextView) findViewById(R.id.tv_center);
		bottomTextView = (TextView) findViewById(R.id.tv_bottom);
		handler = new HomeRecommendLayoutHandler(this);
	}

	private void update() {
		donutProgress.setProgress(tempProgress);
		donutProgress.setText(tempProgress + "%");
	}

	/**
	 * 产品名字
	 * 
	 * @param name
	 */
	public void setRecommendName(String name) {
		nameView.setText(name);
	}

	/**
	 * 设置推荐百分比
	 * 
	 * @param percent
	 */
	public void setRecommendPercent(float percent) {
		// Two decimals and a literal percent sign, e.g. 4.5f shows "4.50%".
		percentView.setText(String.format("%.2f%%", percent));
	}

	/**
	 * 设置期限
	 * 
	 * @param duration
	 */
	public void setRecommendDuration(String duration) {
		durationView.setText(duration);
	}

	/**
	 * 设置进度条百分比
	 * 
	 * @param proress
	 */
	public void setDonutProgressPercent(int proress) {
		// Clamped to 0..100, e.g. 120 becomes 100 and -5 becomes 0. Clearing isStop and index lets
		// the next start() replay from zero.
		mProgress = Math.max(0, Math.min(proress, 100));
		isStop = false;
		index = 0;
		tempProgress = 0;
		update();
	}

	/**
	 * 中间文字设置
	 * 
	 * @param text
	 */
	public void setCenterText(String text) {
		centerTextView.setText(text);
	}

	/**
	 * 底部文字设置
	 * 
	 * @param text
	 */
	public void setBottomText(String text) {
		bottomTextView.setText(text);
	}

	/**
	 * Does nothing unless the parent supplied MarginLayoutParams; only the top margin is changed,
	 * converted from dp to pixels.
	 */
	public void setMargin(int marginDp) {
		if (getLayoutParams() instanceof MarginLayoutParams) {
			MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
			params.topMargin = Util.dpToPx(getResources(), marginDp);
			setLayoutParams(params);
		}
	}

	@Override
	public void onDiscrollve(float ratio) {
		// The ring grows and shows as the card scrolls in; fully in view, its progress runs.
		centerLayout.setAlpha(ratio);
		// The scale runs linearly from 0.6 at ratio 0 to 1.0 at ratio 1, e.g. 0.8 at ratio 0.5.
		centerLayout.setScaleX(0.6f + 0.4f * ratio);
		centerLayout.setScaleY(0.6f + 0.4f * ratio);
		// This can fire many times at full view; isStop turns the repeats into no-ops.
		if (ratio >= 1f) {
			start();
		}
	}

	@Override
	public void onResetDiscrollve() {
		// The timer is cancelled first so no queued step can redraw after the ring is reset. The
		// view then returns to the hidden state that matches ratio 0.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		isStop = false;
		index = 0;
		tempProgress = 0;
		update();
		centerLayout.setAlpha(0f);
		centerLayout.setScaleX(0.6f);
		centerLayout.setScaleY(0.6f);
	}

	public void start() {
		if (isStop) {
			return;
		}
		isStop = true;
		index = 0;
		tempProgress = 0;
		// The ring fills up to mProgress in TOTAL_DURATION, one percent per step.
		duration = Math.max(1, TOTAL_DURATION / Math.max(1, mProgress));
		// Example: mProgress 80 gives 500 / 80 = 6 ms by integer division, so the fill takes about
		// 480 ms. mProgress 0 gives a 500 ms period, and the first step, at delay 0, already ends
		// the run.
		timer = new Timer();
		timer.schedule(new HomeRecommendLayoutTimerTask(this), 0, duration);
		// The centre pops from 0.8 to full size around its own middle, overshooting with tension 2
		// over TOTAL_DURATION.
		zoomScaleAnimation(centerLayout, 0.8f, 1f, 0.8f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f, 2f, TOTAL_DURATION);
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
		// A larger tension makes the OvershootInterpolator pass the target scale further before it
		// settles back.
		ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue,
				pivotYType, pivotYValue);
		animation.setInterpolator(new OvershootInterpolator(tension));
		animation.setDuration(durationMillis);
		view.startAnimation(animation);
	}
}
