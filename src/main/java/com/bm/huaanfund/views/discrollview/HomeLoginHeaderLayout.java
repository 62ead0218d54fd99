package com.bm.huaanfund.views.discrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.edog.ELibrary;

/**
 * Linear header implementing Discrollvable. Its constructors pass straight to LinearLayout.
 */
@SuppressLint("NewApi")
public class HomeLoginHeaderLayout extends LinearLayout implements Discrollvable{
    static {
        ELibrary.getLibrary().i1("Njc1");
    }

    public HomeLoginHeaderLayout(Context context) {
        super(context);
    }
    public HomeLoginHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public HomeLoginHeaderLayout(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        onResetDiscrollve();
    }
    @Override
    public void onResetDiscrollve() {
        setAlpha(0f);
        setTranslationY(getHeight() / 2f);
    }
    /**
     * t carries the ratio from Discrollvable.onDiscrollve.
     */
    @Override
    public void onDiscrollve(float t) {
        // The folded bar slides up into place as the header folds.
        setAlpha(t);
        setTranslationY((1f - t) * getHeight() / 2f);
    }
}
