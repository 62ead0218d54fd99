package com.bm.huaanfund.views.jazzyviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.bm.huaanfund.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager that turns, scales or fades its two visible pages while they scroll (the transition
 * effect: attribute style, array jazzy_effects). Its adapter registers each page it instantiates
 * with setObjectForPosition so that the pager finds the views of a position.
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut, RotateUp, RotateDown, Accordion
	}

	private TransitionEffect effect = TransitionEffect.Standard;
	private boolean fadeEnabled;
	private boolean outlineEnabled;
	private final Paint outlinePaint = new Paint();
	private final Map<Integer, Object> objects = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context) {
		this(context, null);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JazzyViewPager);
		effect = TransitionEffect.values()[a.getInt(R.styleable.JazzyViewPager_style, 0)];
		fadeEnabled = a.getBoolean(R.styleable.JazzyViewPager_fadeEnabled, false);
		outlineEnabled = a.getBoolean(R.styleable.JazzyViewPager_outlineEnabled, false);
		outlinePaint.setColor(a.getColor(R.styleable.JazzyViewPager_outlineColor, Color.WHITE));
		a.recycle();
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(Util.dpToPx(getResources(), 2));
		setWillNotDraw(!outlineEnabled);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		this.effect = effect;
	}

	public TransitionEffect getTransitionEffect() {
		return effect;
	}

	public void setFadeEnabled(boolean enabled) {
		fadeEnabled = enabled;
	}

	public void setObjectForPosition(Object obj, int position) {
		objects.put(position, obj);
	}

	public View findViewFromObject(int position) {
		Object o = objects.get(position);
		if (o == null || getAdapter() == null) {
			return null;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (getAdapter().isViewFromObject(child, o)) {
				return child;
			}
		}
		return null;
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		View left = findViewFromObject(position);
		View right = findViewFromObject(position + 1);
		if (left != null) {
			transform(left, -offset);
		}
		if (right != null) {
			transform(right, 1 - offset);
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}

	/** Places a page at position p: 0 is centred, -1 fully to the left, 1 fully to the right. */
	private void transform(View view, float p) {
		float w = view.getWidth();
		float h = view.getHeight();
		float a = Math.abs(p);
		view.setPivotX(w / 2);
		view.setPivotY(h / 2);
		view.setRotationX(0);
		view.setRotationY(0);
		view.setRotation(0);
		view.setScaleX(1);
		view.setScaleY(1);
		view.setTranslationX(0);
		switch (effect) {
		case Tablet:
			view.setRotationY(30 * p);
			break;
		case CubeIn:
			view.setPivotX(p > 0 ? 0 : w);
			view.setRotationY(-90 * p);
			break;
		case CubeOut:
			view.setPivotX(p > 0 ? 0 : w);
			view.setRotationY(90 * p);
			break;
		case FlipVertical:
			view.setRotationX(180 * p);
			view.setVisibility(a < 0.5f ? VISIBLE : INVISIBLE);
			break;
		case FlipHorizontal:
			view.setRotationY(180 * p);
			view.setVisibility(a < 0.5f ? VISIBLE : INVISIBLE);
			break;
		case Stack:
			if (p > 0) {
				view.setTranslationX(-w * p);
				view.setScaleX(1 - 0.5f * p);
				view.setScaleY(1 - 0.5f * p);
			}
			break;
		case ZoomIn:
			view.setScaleX(1 - 0.5f * a);
			view.setScaleY(1 - 0.5f * a);
			break;
		case ZoomOut:
			view.setScaleX(1 + 0.5f * a);
			view.setScaleY(1 + 0.5f * a);
			break;
		case RotateUp:
			view.setPivotY(0);
			view.setRotation(-15 * p);
			break;
		case RotateDown:
			view.setPivotY(h);
			view.setRotation(15 * p);
			break;
		case Accordion:
			view.setPivotX(p > 0 ? 0 : w);
			view.setScaleX(1 - a);
			break;
		default:
			break;
		}
		if (fadeEnabled) {
			view.setAlpha(1 - a);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (outlineEnabled) {
			canvas.drawRect(getScrollX(), 0, getScrollX() + getWidth(), getHeight(), outlinePaint);
		}
	}
}
