/*
 * Turns fund value records into an animated line chart with one point per day. The constructor
 * walks back 30, 90 or 365 days from an end date taken from the current timestamp. For each day it
 * uses the matching record, or 0 if there is none, then sorts the days by transactionDate and
 * keeps either the net value or the total net value as floats. A thread then posts one index every
 * 10 ms; the handler stores it and invalidates, so onDraw reveals one more segment each time.
 * onDraw relies on the grid sizes set in onMeasure.
 */
package com.bm.huaanfund.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.ChartBean;
import com.bm.huaanfund.bean.EarningsGraphListBean;
import com.bm.huaanfund.utils.ListSortUtil;
import com.bm.huaanfund.utils.TimestampUtils;
import com.bm.huaanfund.utils.Tools;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"DrawAllocation", "HandlerLeak", "ViewConstructor" })
@SuppressWarnings("deprecation")
public class EarningsChartView extends View {
	// Static, so all EarningsChartView instances share the grid size, and the last onMeasure of
	// any instance sets it; onDraw reads it in pixels.
	private static float gridWidth;//每格宽度
	private static float gridHeight;//每格高度

	private Bitmap mLevelShowImage;

	private Bitmap mPointImage;

	private Context mContext;

	private int STARTX = 80;//x轴起点

	private int row = 4;//线段

	private int col = 3;//分割数

	// Last data index the animation has reached; the handler writes it on its Looper thread, and
	// onDraw clamps it to the data size.
	private int index = 0;

	private List<Float> data = new ArrayList<Float>();
	@SuppressWarnings("unused")
	private List<String> dateList = new ArrayList<String>();
	private List<String> strList = new ArrayList<String>();
	private int STARTY;
	@SuppressWarnings("unused")
	private int YPoint;
	
	//记录数据
	private int dateNum = 0;
	// Scratch fields for the day being built in the constructor loop; they are reset to "" after
	// each day so the empty check can tell a day with no record.
	private String endDate = "";
	private String netValue = "";
	private String priceDate = "";
	private String totalNetValue = "";
	private Handler handler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MzUw");
		}

		@Override
		public void handleMessage(Message msg) {
			// 动画走到第 arg1 个点
			index = msg.arg1;
			invalidate();
		}
	};
	List<ChartBean> chartBeans;

	static {
		ELibrary.getLibrary().i1("MzUy");
	}

	public EarningsChartView(Context context, List<EarningsGraphListBean.EarningsGraphBean> detail, List<String> dateList,List<String> strList,boolean flag,int time) {
		super(context);
		mContext = context;
		this.dateList = dateList;
		this.strList = strList;
		mPointImage = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.icon_circle);
		mLevelShowImage = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.icon_image);
		
		// The first 8 characters of the current timestamp plus "000000" go to Tools.getDate with
		// offset 0; dashes are removed and "000000" appended, and the loop below uses only
		// endDate's first 8 characters.
		endDate = Tools.getDate(TimestampUtils.getCurrentTimestamp().substring(0, 8)+ "000000" ,0).replace("-", "")+ "000000";
		
		// Any time other than 1, 2 or 3 leaves dateNum at 0, so chartBeans is created but stays
		// empty and only the axes are drawn.
		if(time==1){
			dateNum=30;
		}else if(time==2){
			dateNum=90;
		}else if(time==3){
			dateNum=365;
		}

		if (detail != null && detail.size() > 0) {
			chartBeans = new ArrayList<ChartBean>();
			for (int i = 0; i < dateNum; i++) {
				ChartBean chartBean = new ChartBean();
				//结束日期往前推i天
				String currle = Tools.getDate(endDate.substring(0, 8)+ "000000" ,-i).replace("-", "");
				// Every record is checked for every day; when several records share a day, the
				// last one in detail wins.
				for (EarningsGraphListBean.EarningsGraphBean bean : detail) {
					if(bean.priceDate.substring(0, 8).equals(currle)){
						netValue = bean.netValue;
						priceDate = bean.priceDate;
						totalNetValue = bean.totalNetValue;
					}
				}
				// A day with no record is plotted as 0, with a transactionDate built from the day
				// so sorting still places it.
				if("".equals(priceDate)){
					netValue = "0";
					priceDate = currle + "000000";
					totalNetValue = "0";
				}
				chartBean.ratio = netValue;
				chartBean.transactionDate = priceDate;
				chartBean.confirmAmount= totalNetValue;
				chartBeans.add(chartBean);
				netValue = "";
				priceDate = "";
				totalNetValue = "";
			}
		}
		if (chartBeans != null) {
			//按日期排序
			ListSortUtil<ChartBean> sortList = new ListSortUtil<ChartBean>();
			sortList.sort(chartBeans, "transactionDate", false);
			
			for (ChartBean chartBean : chartBeans) {
				if(flag){
					// flag picks netValue over totalNetValue; Float.parseFloat throws
					// NumberFormatException if the chosen field holds text that is not a number.
					data.add(Float.parseFloat(chartBean.ratio));
				}else{
					data.add(Float.parseFloat(chartBean.confirmAmount));
				}
			}
		}
		System.out.println(data);

		new Thread(new Runnable() {
			static {
				ELibrary.getLibrary().i1("MzUx");
			}

			@Override
			public void run() {
				// 折线一个点一个点地画出来
				for (int i = 0; i < data.size(); i++) {
					handler.sendMessage(handler.obtainMessage(0, i, 0));
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}).start();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 宽度随父布局，高度固定为 200dp（父布局给的更小时取父布局的）
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = getResources().getDisplayMetrics().widthPixels;
		}
		// 200 dp in pixels, e.g. 400 px at density 2, capped by the parent's size unless the
		// height spec is UNSPECIFIED.
		int height = (int) (200 * getResources().getDisplayMetrics().density);
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		}
		setMeasuredDimension(width, height);
		STARTY = 20;
		YPoint = height - 40;
		// Example: height 400 and width 1080 give YPoint 360, gridHeight (360 - 20) / 4 = 85 and
		// gridWidth (1080 - 80 - 20) / 3 ≈ 326.7.
		gridHeight = (YPoint - STARTY) / (float) row;
		gridWidth = (width - STARTX - 20) / (float) col;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(20);
		// 横线和纵轴刻度
		paint.setColor(Color.LTGRAY);
		// Line i sits i grids above the bottom and gets strList entry i, so the first label marks
		// the bottom line and the grid has row + 1 lines.
		for (int i = 0; i <= row; i++) {
			float y = YPoint - i * gridHeight;
			canvas.drawLine(STARTX, y, STARTX + col * gridWidth, y, paint);
			if (strList != null && i < strList.size()) {
				paint.setColor(Color.GRAY);
				canvas.drawText(strList.get(i), 4, y + 6, paint);
				paint.setColor(Color.LTGRAY);
			}
		}
		// 横轴日期
		paint.setColor(Color.GRAY);
		if (dateList != null) {
			for (int i = 0; i < dateList.size(); i++) {
				float x = STARTX + (dateList.size() > 1 ? i * col * gridWidth / (dateList.size() - 1) : 0);
				float w = paint.measureText(dateList.get(i));
				canvas.drawText(dateList.get(i), Math.max(0, Math.min(x - w / 2, getWidth() - w)), YPoint + 30, paint);
			}
		}
		if (data == null || data.isEmpty()) {
			return;
		}
		// 纵轴范围取刻度的首尾，没有刻度时取数据的最小最大值
		float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
		for (Float value : data) {
			min = Math.min(min, value);
			max = Math.max(max, value);
		}
		// With at least two labels, the first and last override the data range, so values beyond
		// them are drawn outside the grid; non-numeric labels make parseFloat throw.
		if (strList != null && strList.size() > 1) {
			min = Float.parseFloat(strList.get(0));
			max = Float.parseFloat(strList.get(strList.size() - 1));
		}
		// A zero range becomes 1 to avoid dividing by zero, which puts flat data on the bottom
		// line.
		float span = max - min == 0 ? 1 : max - min;
		float step = data.size() > 1 ? col * gridWidth / (data.size() - 1) : 0;
		// 折线画到动画走到的点
		paint.setColor(Color.rgb(0xE8, 0x54, 0x1E));
		paint.setStrokeWidth(3);
		int last = Math.min(index, data.size() - 1);
		// min maps to YPoint and max to STARTY; e.g. with YPoint 360, STARTY 20, min 1.0, max 1.2,
		// the value 1.1 lands at 360 - 0.5 × 340 = 190.
		float px = STARTX, py = YPoint - (data.get(0) - min) / span * row * gridHeight;
		for (int i = 1; i <= last; i++) {
			float x = STARTX + i * step;
			float y = YPoint - (data.get(i) - min) / span * row * gridHeight;
			canvas.drawLine(px, py, x, y, paint);
			px = x;
			py = y;
		}
		// 当前点和它的数值
		if (mPointImage != null) {
			canvas.drawBitmap(mPointImage, px - mPointImage.getWidth() / 2, py - mPointImage.getHeight() / 2, paint);
		}
		String value = String.valueOf(data.get(last));
		if (mLevelShowImage != null) {
			float left = Math.max(0, Math.min(px - mLevelShowImage.getWidth() / 2, getWidth() - mLevelShowImage.getWidth()));
			float top = Math.max(0, py - mLevelShowImage.getHeight() - 10);
			canvas.drawBitmap(mLevelShowImage, left, top, paint);
			paint.setColor(Color.WHITE);
			canvas.drawText(value, left + 8, top + mLevelShowImage.getHeight() / 2 + 8, paint);
		}
	}
}
