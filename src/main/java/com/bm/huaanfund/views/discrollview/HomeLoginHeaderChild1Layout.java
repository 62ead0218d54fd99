package com.bm.huaanfund.views.discrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.edog.ELibrary;

/**
 * Header child implementing Discrollvable. NewApi lint warnings are silenced for the class.
 */
@SuppressLint("NewApi")
public class HomeLoginHeaderChild1Layout extends LinearLayout
        implements Discrollvable {

    /**
     * Starts as a first load with a zero recorded height.
     */
    private boolean isFirstLoad = true;
    private int initHeight = 0;

    static {
        ELibrary.getLibrary().i1("Njcy");
    }

    public HomeLoginHeaderChild1Layout(Context context) {
        super(context);
    }
    public HomeLoginHeaderChild1Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public HomeLoginHeaderChild1Layout(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isFirstLoad) {
            isFirstLoad = false;
            initHeight = h;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setPivotY(0);
    }

    @Override
    public void onResetDiscrollve() {
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
        setTranslationY(0);
    }

    /**
     * t receives the ratio argument defined by Discrollvable.onDiscrollve.
     */
    @Override
    public void onDiscrollve(float t) {
        // Yesterday's income shrinks and fades as the header folds.
        setScaleX(1f - 0.3f * t);
        setScaleY(1f - 0.3f * t);
        setAlpha(1f - t);
        setTranslationY(initHeight * t / 2);
    }
}
