package com.bm.huaanfund.views.discrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.edog.ELibrary;

/**
 * Frame header implementing Discrollvable, holding two child views. NewApi lint warnings are
 * silenced.
 */
@SuppressLint("NewApi")
public class HomeLoginHeaderFrameLayout extends FrameLayout implements Discrollvable {
    /**
     * The first child must be a HomeLoginHeaderLinearLayout; the second may be any View.
     */
    private HomeLoginHeaderLinearLayout firstView;
    private View secondView;
    /**
     * Starts at 1, with the recorded height at zero.
     */
    private int loadIndex = 1;
    private int initHeight = 0;

    static {
        ELibrary.getLibrary().i1("Njc0");
    }

    public HomeLoginHeaderFrameLayout(Context context) {
        super(context);
    }
    public HomeLoginHeaderFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public HomeLoginHeaderFrameLayout(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    }
    @Override
    public void onResetDiscrollve() {
    }
    @Override
    public void onDiscrollve(float ratio) {
    }
}
