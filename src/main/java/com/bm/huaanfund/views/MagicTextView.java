/*
 * TextView that counts its number up from 0 to a target in steps of one twentieth of the target,
 * one step every 50 ms, showing two decimals. setValue resets the count and sends the first
 * message; the handler adds a step and reschedules itself until it reaches the target.
 */
package com.bm.huaanfund.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.edog.ELibrary;

import java.text.DecimalFormat;

@SuppressLint("HandlerLeak")
public class MagicTextView extends TextView {
	
	private double mCurValue;
	private double mGalValue;
	private double mValue;
	private int mHeight;
	private double mRate;
	private int locHeight;
	private int rate = 1;
	DecimalFormat fnum = new DecimalFormat("0.00");
	static {
		ELibrary.getLibrary().i1("MzQ2");
	}

	private static final int REFRESH = 1;
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MzQ1");
		}
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != REFRESH) {
				return;
			}
			// 每次加一步，到目标值为止
			mCurValue += mRate * rate;
			// Clamps any overshoot so the last text is exactly the target, e.g. a target of 1.0
			// shows 0.05, 0.10 … 1.00.
			if (mCurValue >= mGalValue) {
				mCurValue = mGalValue;
				setText(fnum.format(mCurValue));
				return;
			}
			setText(fnum.format(mCurValue));
			sendEmptyMessageDelayed(REFRESH, 50);
		}
	};

	public MagicTextView(Context context) {
		super(context);
	}

	public MagicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MagicTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * 气泡动画
	 * @param value
	 */
	public void setValue(double value) {
		mHandler.removeMessages(REFRESH);
		mValue = value;
		mGalValue = value;
		mCurValue = 0;
		// 二十步数到目标值
		mRate = value / 20;
		// Zero or negative targets are shown at once, since the count would never climb to them.
		if (mRate <= 0) {
			setText(fnum.format(value));
			return;
		}
		setText(fnum.format(mCurValue));
		mHandler.sendEmptyMessage(REFRESH);
	}
}
