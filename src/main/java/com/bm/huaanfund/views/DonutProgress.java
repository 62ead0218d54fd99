/*
 * Draws a circular progress ring in a square view. The constructor reads colours, stroke widths,
 * texts and limits from attributes once, the setters clamp values and redraw, and onMeasure forces
 * a square. onDraw lays out the background disc, both arcs and the centred texts from the current
 * size.
 */
package com.bm.huaanfund.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bm.huaanfund.R;

/**
 * 空心圆进度: a ring whose finished part is progress / max of the circle, with a text in the middle
 * (the progress in percent unless a text is set) and an optional text below it.
 */
public class DonutProgress extends View {
	private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bottomTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF ring = new RectF();
	private int progress;
	private int max;
	private String text;
	private String innerBottomText;

	public DonutProgress(Context context) {
		this(context, null);
	}

	public DonutProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DonutProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DonutProgress, defStyle, 0);
		progress = a.getInt(R.styleable.DonutProgress_donut_progress, 0);
		// max is kept at 1 or more so that the sweep division in onDraw never divides by zero; an
		// attribute of 0 or less becomes 1.
		max = Math.max(1, a.getInt(R.styleable.DonutProgress_donut_max, 100));
		finishedPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_finished_color,
				getResources().getColor(R.color.default_circle_progress_finished_color)));
		unfinishedPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_unfinished_color,
				getResources().getColor(R.color.default_circle_progress_unfinished_color)));
		finishedPaint.setStrokeWidth(a.getDimension(R.styleable.DonutProgress_donut_finished_stroke_width, 4 * density));
		unfinishedPaint.setStrokeWidth(a.getDimension(R.styleable.DonutProgress_donut_unfinished_stroke_width, 4 * density));
		text = a.getString(R.styleable.DonutProgress_donut_text);
		textPaint.setTextSize(a.getDimension(R.styleable.DonutProgress_donut_text_size, 18 * density));
		textPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_text_color, Color.DKGRAY));
		backgroundPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_background_color, Color.TRANSPARENT));
		innerBottomText = a.getString(R.styleable.DonutProgress_donut_inner_bottom_text);
		bottomTextPaint.setTextSize(a.getDimension(R.styleable.DonutProgress_donut_inner_bottom_text_size, 12 * density));
		bottomTextPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_inner_bottom_text_color, Color.GRAY));
		a.recycle();
		finishedPaint.setStyle(Paint.Style.STROKE);
		unfinishedPaint.setStyle(Paint.Style.STROKE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		bottomTextPaint.setTextAlign(Paint.Align.CENTER);
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		// Clamped to 0..max before the redraw; with max 100, setProgress(150) stores 100 and
		// setProgress(-5) stores 0.
		this.progress = Math.max(0, Math.min(progress, max));
		invalidate();
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		// Zero or negative values are ignored, and the old max stays.
		if (max > 0) {
			this.max = max;
			invalidate();
		}
	}

	public String getText() {
		// With no text set, the centre shows the raw progress number with a percent sign, for
		// example "40%" for progress 40, even when max is not 100.
		return text != null ? text : progress + "%";
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public void setInnerBottomText(String innerBottomText) {
		this.innerBottomText = innerBottomText;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The smaller measured side wins, so the ring stays circular; if one side measured 0, the
		// larger side is used instead, so 300×0 becomes 300×300.
		int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
		if (side == 0) {
			side = Math.max(getMeasuredWidth(), getMeasuredHeight());
		}
		setMeasuredDimension(side, side);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The arc box is inset by half of the thicker stroke so that neither arc is clipped at the
		// view's edge.
		float stroke = Math.max(finishedPaint.getStrokeWidth(), unfinishedPaint.getStrokeWidth());
		ring.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - stroke, backgroundPaint);
		// Degrees of finished arc: progress 25 of max 100 gives 90.
		float sweep = 360f * progress / max;
		// The unfinished arc starts where the finished arc ends and covers the rest of the circle.
		// Both arcs run clockwise from the top, at -90 degrees.
		canvas.drawArc(ring, -90 + sweep, 360 - sweep, false, unfinishedPaint);
		canvas.drawArc(ring, -90, sweep, false, finishedPaint);
		// Moving the baseline by half of ascent plus descent centres the text vertically on the
		// middle of the view.
		float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
		canvas.drawText(getText(), getWidth() / 2f, baseline, textPaint);
		if (innerBottomText != null) {
			// The lower text sits at three quarters of the height and is centred horizontally by
			// the CENTER alignment set in the constructor.
			canvas.drawText(innerBottomText, getWidth() / 2f, getHeight() * 0.75f, bottomTextPaint);
		}
	}
}
