package com.bm.huaanfund.views.discrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.edog.ELibrary;

/**
 * Header child implementing Discrollvable. Its constructors only pass through to LinearLayout.
 */
@SuppressLint("NewApi")
public class HomeLoginHeaderChild2Layout extends LinearLayout  implements
        Discrollvable {

    static {
        ELibrary.getLibrary().i1("Njcz");
    }

    public HomeLoginHeaderChild2Layout(Context context) {
        super(context);
    }
    public HomeLoginHeaderChild2Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public HomeLoginHeaderChild2Layout(Context context, AttributeSet attrs,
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
        setAlpha(1f);
    }

    /**
     * t is the ratio passed through Discrollvable.onDiscrollve.
     */
    @Override
    public void onDiscrollve(float t) {
        setAlpha(1f - t);
    }
}
