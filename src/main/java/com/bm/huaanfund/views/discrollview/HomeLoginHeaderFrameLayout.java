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
        super.onSizeChanged(w, h, oldw, oldh);
        if (loadIndex == 1) {
            loadIndex++;
            initHeight = h;
            firstView = (HomeLoginHeaderLinearLayout) getChildAt(0);
            secondView = getChildAt(1);
        }
    }
    @Override
    public void onResetDiscrollve() {
        if (firstView != null) {
            firstView.onResetDiscrollve();
        }
        if (secondView instanceof Discrollvable) {
            ((Discrollvable) secondView).onResetDiscrollve();
        } else if (secondView != null) {
            secondView.setAlpha(0f);
        }
    }
    @Override
    public void onDiscrollve(float ratio) {
        if (firstView != null) {
            firstView.onDiscrollve(ratio);
        }
        if (secondView instanceof Discrollvable) {
            ((Discrollvable) secondView).onDiscrollve(ratio);
        } else if (secondView != null) {
            secondView.setAlpha(ratio);
        }
    }
}
