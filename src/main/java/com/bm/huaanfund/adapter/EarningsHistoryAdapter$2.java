package com.bm.huaanfund.adapter;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.edog.ELibrary;

/**
 * Animation tied to the adapter. applyTransformation receives interpolated time from 0 to 1 on
 * each frame.
 */
class EarningsHistoryAdapter$2 extends Animation {
  final EarningsHistoryAdapter adapter;

  static {
    // Runs once, when this class is first initialized.
    ELibrary.getLibrary().i1("MjI1");
  }

  EarningsHistoryAdapter$2(EarningsHistoryAdapter paramEarningsHistoryAdapter)
  {
    adapter = paramEarningsHistoryAdapter;
    setDuration(500);
  }

  @Override
  protected void applyTransformation(float paramFloat, Transformation paramTransformation)
  {
    // 从左向右长出来，同时淡入
    paramTransformation.setAlpha(paramFloat);
    paramTransformation.getMatrix().setScale(paramFloat, 1f);
  }
}
