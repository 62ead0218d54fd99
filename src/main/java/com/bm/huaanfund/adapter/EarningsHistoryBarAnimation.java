/*
 * A 500 ms animation that grows an earnings bar horizontally from zero to full width while fading
 * it in, with the vertical scale held at 1.
 */
package com.bm.huaanfund.adapter;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.edog.ELibrary;

class EarningsHistoryBarAnimation extends Animation {
  final EarningsHistoryAdapter adapter;

  static {
    ELibrary.getLibrary().i1("MjI1");
  }

  EarningsHistoryBarAnimation(EarningsHistoryAdapter adapter)
  {
    this.adapter = adapter;
    setDuration(500);
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t)
  {
    // 从左向右长出来，同时淡入
    t.setAlpha(interpolatedTime);
    // Scales about the origin, which is the view's left edge.
    t.getMatrix().setScale(interpolatedTime, 1f);
  }
}
