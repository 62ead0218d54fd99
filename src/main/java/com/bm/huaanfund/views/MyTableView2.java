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
import com.bm.huaanfund.bean.EarningsGraphListBean;
import com.bm.huaanfund.utils.ListSortUtil;
import com.bm.huaanfund.utils.TimestampUtils;
import com.bm.huaanfund.utils.Tools;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"DrawAllocation", "HandlerLeak", "ViewConstructor" })
@SuppressWarnings("deprecation")
public class MyTableView2 extends View {
	private static float gridWidth;//每格宽度
	private static float gridHeight;//每格高度

	private Bitmap mLevelShowImage;

	private Bitmap mPointImage;

	private Context mContext;

	private int STARTX = 80;//x轴起点

	private int row = 4;//线段

	private int col = 3;//分割数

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
		}
	};
	List<ChartBean> chartBeans;

	static {
		ELibrary.getLibrary().i1("MzUy");
	}

	public MyTableView2(Context context, List<EarningsGraphListBean.EarningsGraphBean> detail, List<String> dateList,List<String> strList,boolean flag,int time) {
		super(context);
		mContext = context;
		this.dateList = dateList;
		this.strList = strList;
		mPointImage = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.icon_circle);
		mLevelShowImage = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.icon_image);
		
		// Keeps the 8-character date prefix of the current timestamp and pads it with six zeros.
		// The dashes Tools.getDate returns are stripped so it matches priceDate prefixes.
		endDate = Tools.getDate(TimestampUtils.getCurrentTimestamp().substring(0, 8)+ "000000" ,0).replace("-", "")+ "000000";
		
		// Only 1, 2 and 3 map to a day count. Any other time leaves dateNum at 0, so no beans are
		// built and data stays empty.
		if(time==1){
			dateNum=30;
		}else if(time==2){
			dateNum=90;
		}else if(time==3){
			dateNum=365;
		}

		// A null or empty detail leaves chartBeans null, so data stays empty.
		if (detail != null && detail.size() > 0) {
			chartBeans = new ArrayList<ChartBean>();
			// Builds exactly dateNum beans, one per day, starting from endDate and going back.
			for (int i = 0; i < dateNum; i++) {
				ChartBean chartBean = new ChartBean();
				//结束日期往前推i天
				String currle = Tools.getDate(endDate.substring(0, 8)+ "000000" ,-i).replace("-", "");
				for (EarningsGraphListBean.EarningsGraphBean bean : detail) {
					// If several entries share a day, the last one in detail wins.
					if(bean.priceDate.substring(0, 8).equals(currle)){
						netValue = bean.netValue;
						priceDate = bean.priceDate;
						totalNetValue = bean.totalNetValue;
					}
				}
				// A day with no entry gets zero values and a priceDate built from that day, so it
				// still sorts into place.
				if("".equals(priceDate)){
					netValue = "0";
					priceDate = currle + "000000";
					totalNetValue = "0";
				}
				chartBean.ratio = netValue;
				chartBean.transactionDate = priceDate;
				chartBean.confirmAmount= totalNetValue;
				chartBeans.add(chartBean);
				// Cleared so the next day's empty check is not fooled by this day's match.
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
					// flag picks netValue over totalNetValue. A non-numeric value throws
					// NumberFormatException; gap days parse as 0.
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
