/*
 * View that is given ready-made float values, date labels and scale labels, and decodes the same
 * circle and bubble drawables used by the earnings chart; the constructor keeps these in fields
 * and starts a thread.
 */
package com.bm.huaanfund.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.ChartBean;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"DrawAllocation", "HandlerLeak", "ViewConstructor" })
public class MyTableView extends View {
	// Static, so these values are shared by every MyTableView instance.
	private static float gridWidth;
	private static float gridHeight;

	private Bitmap mLevelShowImage;

	private Bitmap mPointImage;

	private Context mContext;

	private int STARTX = 80;

	private int row = 4;//线段

	private int col = 3;//分割数

	private int index = 0;

	private List<Float> data = new ArrayList<Float>();

	private List<String> dateList = new ArrayList<String>();

	private List<String> strList = new ArrayList<String>();

	private int STARTY;

	private int YPoint;

	List<ChartBean> chartBeans;

	// Bound to the Looper of the constructing thread by the no-argument Handler constructor.
	private Handler handler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MzQ4");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};

	static {
		ELibrary.getLibrary().i1("MzUz");
	}

	public MyTableView(Context context, List<Float> data, List<String> dateList,List<String> strList,boolean flag,int time) {
		super(context);
		this.mContext = context;
		this.dateList = dateList;
		this.strList = strList;
		// The caller's list itself is kept, not a copy, so later changes by the caller show
		// through here, as with dateList and strList.
		this.data = data;
		mPointImage = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.icon_circle);
		mLevelShowImage = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.icon_image);

		new Thread(new Runnable() {
			static {
				ELibrary.getLibrary().i1("MzQ5");
			}

			@Override
			public void run() {
			}
		}).start();

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
	}
}
