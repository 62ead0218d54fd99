/*
 * Shows the fund's earnings history as a chart and a list over the last 30, 90 or 365 days. Two
 * series can be shown: the rl_income one read from netValue and the rl_out one read from
 * totalNetValue. countTime sets the range and row count from the chosen tab and asks for the whole
 * range in one request. The success listener stores the server timestamp and the bean, then
 * setData rebuilds the list rows, the axis labels and a new EarningsChartView. Switching series
 * redraws from the stored bean without a request. Relogin and gesture-login handling go through
 * mHandler and separate listener classes that reach state through the static accessors.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.R;
import com.bm.huaanfund.adapter.EarningsHistoryAdapter;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.ChartBean;
import com.bm.huaanfund.bean.EarningsGraphListBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.utils.TimestampUtils;
import com.bm.huaanfund.utils.Tools;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.EarningsChartView;
import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史收益
 * 
 */
@SuppressLint("HandlerLeak")
public class EarningsGraphActivity extends BaseActivity implements View.OnClickListener {
	private String TAG;

	private ImageView  iv_back_operate;
	private TextView tv_top_title;
	private LinearLayout rl_help;
	
	private RelativeLayout mHRelativeLayout;
	private PullToRefreshListView mListView;
	private EarningsHistoryAdapter mAdapter;

	private MDialog rdialog;

	private TextView txt_income,txt_out;
	private TextView tv_one, tv_two, tv_three;
	private Button btn_one, btn_two,btn_three;
	private ImageView iv_one, iv_two,iv_three;
	private RelativeLayout rl_income, rl_out;

	private boolean IsMode;
	/**
	 * True while the progress dialog opened by getEarningsGraph is showing; the listeners clear
	 * it.
	 */
	private boolean IsShow;
	
	List<ChartBean> chartBeans;
	/**
	 * Rows shown by mAdapter, newest date first; setData clears and refills it in place.
	 */
	private List<ChartBean> list = new ArrayList<ChartBean>();
	private List<ChartBean> listLine = new ArrayList<ChartBean>();

	private SharedPreferencesUtil sp;

	private String beginDate = "";
	private String endDate = "";
	private int pageIndex = 0;
	/**
	 * Set to the range's day count so one page holds the whole range.
	 */
	private int rowsOfPage = 0;
	/**
	 * True selects the netValue series and its label; false selects totalNetValue.
	 */
	private boolean IsQIRI = false;
	private String confirmAmount="0.00", ratioStr="";
	/**
	 * Range tab 1, 2 or 3, passed on to EarningsChartView.
	 */
	private int num = 0;
	private int mode = 0;
	/**
	 * Server timestamp from the last successful reply. When it is not empty, countTime uses it
	 * instead of the device clock as "today".
	 */
	private String z_timestamp = "";
	
	/**
	 * Three x-axis date labels built by countData; strList holds the five y-axis labels.
	 */
	private List<String> dateList=new ArrayList<String>();
	private List<String> strList=new ArrayList<String>();
	/**
	 * Parsed values of the selected series, in the same order as the reply's detail list.
	 */
	List<Float> data=new ArrayList<Float>();
	private List<Float> lineData=new ArrayList<Float>();
	
	int index=0;
    
	/**
	 * Days in the selected range: 30, 90 or 365.
	 */
	private int dateNum=0;
	private String netValue="";//历史净值
	private String priceDate="";//日期
	private String totalNetValue="";//累计单位净值
	EarningsGraphListBean earningsGraphListBean;
	private Intent intent = null;
	/**
	 * Pull-down repeats the current range. Pull-up only ends the animation, because the whole
	 * range comes in one reply and the mode set in init is pull-down only.
	 */
	private PullToRefreshBase.OnRefreshListener2<ListView> onRefresh = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		static {
			ELibrary.getLibrary().i1("NTI4");
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			// 下拉：重新查询当前的时间范围
			updatePageIndex(EarningsGraphActivity.this, 1);
			callGetEarningsGraph(EarningsGraphActivity.this);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// 整个时间范围一次取完，没有下一页
			listViewOf(EarningsGraphActivity.this).onRefreshComplete();
		}
	};

	static {
		ELibrary.getLibrary().i1("ODk0");
	}

	// Static accessors to the activity's state
	static PullToRefreshListView listViewOf(EarningsGraphActivity activity) {
		return activity.mListView;
	}

	static EarningsHistoryAdapter adapterOf(EarningsGraphActivity activity) {
		return activity.mAdapter;
	}

	static List<ChartBean> listOf(EarningsGraphActivity activity) {
		return activity.list;
	}

	static List<ChartBean> listLineOf(EarningsGraphActivity activity) {
		return activity.listLine;
	}

	static void updateBeginDate(EarningsGraphActivity activity, String beginDate) {
		activity.beginDate = beginDate;
	}

	static String beginDateOf(EarningsGraphActivity activity) {
		return activity.beginDate;
	}

	static String endDateOf(EarningsGraphActivity activity) {
		return activity.endDate;
	}

	static void updatePageIndex(EarningsGraphActivity activity, int pageIndex) {
		activity.pageIndex = pageIndex;
	}

	static int pageIndexOf(EarningsGraphActivity activity) {
		return activity.pageIndex;
	}

	static void updateRowsOfPage(EarningsGraphActivity activity, int rowsOfPage) {
		activity.rowsOfPage = rowsOfPage;
	}

	static int rowsOfPageOf(EarningsGraphActivity activity) {
		return activity.rowsOfPage;
	}

	static boolean isQiriOf(EarningsGraphActivity activity) {
		return activity.IsQIRI;
	}

	static void updateConfirmAmount(EarningsGraphActivity activity, String confirmAmount) {
		activity.confirmAmount = confirmAmount;
	}

	static String confirmAmountOf(EarningsGraphActivity activity) {
		return activity.confirmAmount;
	}

	static void updateRatioStr(EarningsGraphActivity activity, String ratioStr) {
		activity.ratioStr = ratioStr;
	}

	static String ratioStrOf(EarningsGraphActivity activity) {
		return activity.ratioStr;
	}

	static RelativeLayout hRelativeLayoutOf(EarningsGraphActivity activity) {
		return activity.mHRelativeLayout;
	}

	static int numOf(EarningsGraphActivity activity) {
		return activity.num;
	}

	static boolean isShowOf(EarningsGraphActivity activity) {
		return activity.IsShow;
	}

	static void updateIsShow(EarningsGraphActivity activity, boolean isShow) {
		activity.IsShow = isShow;
	}

	static void updateIsMode(EarningsGraphActivity activity, boolean isMode) {
		activity.IsMode = isMode;
	}

	static boolean isModeOf(EarningsGraphActivity activity) {
		return activity.IsMode;
	}

	static int modeOf(EarningsGraphActivity activity) {
		return activity.mode;
	}

	static void updateMode(EarningsGraphActivity activity, int mode) {
		activity.mode = mode;
	}

	static void updateZTimestamp(EarningsGraphActivity activity, String z_timestamp) {
		activity.z_timestamp = z_timestamp;
	}

	static String zTimestampOf(EarningsGraphActivity activity) {
		return activity.z_timestamp;
	}

	static List<String> dateListOf(EarningsGraphActivity activity) {
		return activity.dateList;
	}

	static List<String> strListOf(EarningsGraphActivity activity) {
		return activity.strList;
	}

	static List<Float> lineDataOf(EarningsGraphActivity activity) {
		return activity.lineData;
	}

	static MDialog rdialogOf(EarningsGraphActivity activity) {
		return activity.rdialog;
	}

	/** 请求标记：收益走势 */
	static final int EARNINGS_GRAPH = 1;

	/**
	 * findViews must come before init, which uses the views and already sends the first request.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_earningsgraph);
		findViews();
		init();
		addListeners();
	}


	@Override
	public void findViews() {
		iv_back_operate = (ImageView) findViewById(R.id.iv_back_operate);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		rl_help = (LinearLayout) findViewById(R.id.rl_help);
		rl_income = (RelativeLayout) findViewById(R.id.rl_income);
		rl_out = (RelativeLayout) findViewById(R.id.rl_out);
		txt_income = (TextView) findViewById(R.id.txt_income);
		txt_out = (TextView) findViewById(R.id.txt_out);
		tv_one = (TextView) findViewById(R.id.tv_one);
		tv_two = (TextView) findViewById(R.id.tv_two);
		tv_three = (TextView) findViewById(R.id.tv_03);
		mHRelativeLayout = (RelativeLayout) findViewById(R.id.chart);
		btn_one = (Button) findViewById(R.id.btn_01);
		btn_two = (Button) findViewById(R.id.btn_02);
		btn_three = (Button) findViewById(R.id.btn_03);
		iv_one = (ImageView) findViewById(R.id.iv_01);
		iv_two = (ImageView) findViewById(R.id.iv_02);
		iv_three = (ImageView) findViewById(R.id.iv_03);
		mListView = (PullToRefreshListView) findViewById(R.id.earnings_graph_list);
	}

	@Override
	public void init() {
		TAG = "EarningsGraphActivity";
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		tv_top_title.setText("收益走势");
		mAdapter = new EarningsHistoryAdapter(this, list);
		mListView.getRefreshableView().setAdapter(mAdapter);
		// Pull-down only, because each range is fetched in a single page.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mListView.setOnRefreshListener(onRefresh);
		// 先看七日年化收益率、近30天
		IsQIRI = true;
		// IsQIRI is set before showMode so the first labels match the first series; countTime(1)
		// then asks for 30 days.
		showMode();
		countTime(1);
	}

	@Override
	public void addListeners() {
		iv_back_operate.setOnClickListener(this);
		rl_help.setOnClickListener(this);
		rl_income.setOnClickListener(this);
		rl_out.setOnClickListener(this);
		btn_one.setOnClickListener(this);
		btn_two.setOnClickListener(this);
		btn_three.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_operate:
			finish();
			break;
		case R.id.rl_help:
			// A fresh help dialog each time, explaining the two series.
			rdialog = new MDialog(this, true);
			rdialog.setTitle("说明");
			rdialog.setMessage("七日年化收益率：最近七日收益折算成的年收益率。\n万份收益：每一万份基金份额当日的收益（元）。", 14);
			rdialog.setLeftButton("取消", false, null);
			rdialog.setRightButton("知道了", null);
			rdialog.show();
			break;
		case R.id.rl_income:
		case R.id.rl_out:
			// 换一个序列：用取到的数据重画
			IsQIRI = v.getId() == R.id.rl_income;
			showMode();
			if (earningsGraphListBean != null) {
				setData(earningsGraphListBean.getDetail());
			}
			break;
		case R.id.btn_01:
			// Tabs 1, 2 and 3 load 30, 90 and 365 days.
			countTime(1);
			break;
		case R.id.btn_02:
			countTime(2);
			break;
		case R.id.btn_03:
			countTime(3);
			break;
		}
	}

	private void showMode() {
		// The chosen series title gets the highlight color and the other turns gray; tv_one names
		// the series being shown.
		int selected = getResources().getColor(R.color.statusbar_general_color);
		int normal = getResources().getColor(R.color.gray);
		txt_income.setTextColor(IsQIRI ? selected : normal);
		txt_out.setTextColor(IsQIRI ? normal : selected);
		tv_one.setText(IsQIRI ? "七日年化收益率(%)" : "万份收益(元)");
	}

	static void updateEarningsGraphListBean(EarningsGraphActivity activity, EarningsGraphListBean bean) {
		activity.earningsGraphListBean = bean;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Codes 5 and 6 show a non-cancelable relogin dialog with different messages. Code 8 shows a
	 * plain "try later" notice, which the check-version listener uses when a session-key reply
	 * fails. Other codes do nothing.
	 */
	public void showRunningActivityDialog(int tag) {
		switch (tag) {
		case 5:
		case 6:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage(tag == 5 ? "您停留时间过久，请重新登录" : "请求失败，请重新登录", 16);
			rdialog.setLeftButton("取消", true, new EarningsGraphActivityReloginCancelClickListener(this));
			rdialog.setRightButton("重新登录", new EarningsGraphActivityReloginClickListener(this));
			rdialog.setCancelable(false);
			rdialog.show();
			break;
		case 8:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage("请求失败，请稍后重试", 16);
			rdialog.setLeftButton("取消", false, null);
			rdialog.setRightButton("确定", null);
			rdialog.show();
			break;
		}
	}

	/**
	 * Relays message codes from the listeners to showRunningActivityDialog on the main thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("ODE=");
		}

		@Override
		public void handleMessage(Message msg) {
			showRunningActivityDialog(msg.what);
		}
	};

	static void callGetEarningsGraph(EarningsGraphActivity activity) {
		activity.getEarningsGraph();
	}

	/**
	 * 收益走势
	 */
	private void getEarningsGraph() {
		// Only the first of overlapping requests opens the progress dialog.
		if (!IsShow) {
			IsShow = true;
			mDialogHelper.startProgressDialog();
		}
		// The password is empty, statType and order are "0", and the current range, page and row
		// count are sent as strings.
		callGetEarningsGraph(this, "", z_timestamp, "0", String.valueOf(pageIndex), String.valueOf(rowsOfPage),
				beginDate, endDate, "0", false);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 从后台回来：设置过手势密码的登录用户先用手势登录
		if (IsShowing) {
			IsShowing = false;
			if (LoginBean.loginAccount != null
					&& !TextUtils.isEmpty(sp.getStringByKey(Constants.GESTURE_PASSWORD))) {
				intent = new Intent();
				intent.setClassName(this, "com.bm.huaanfund.activity.GestureLoginActivity");
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A new ProcessTask on every stop decides whether the next onStart asks for gesture login.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new EarningsGraphActivityProcessCheckListener(this));
		task.execute();
	}

	static void callGetEarningsGraph(EarningsGraphActivity activity, String z_password, String z_timestamp,
			String statType, String pageIndex, String rowsOfPage, String beginDate, String endDate, String order,
			boolean isGetNewSessionKey) {
		activity.getEarningsGraph(z_password, z_timestamp, statType, pageIndex, rowsOfPage, beginDate, endDate,
				order, isGetNewSessionKey);
	}

	// 收益走势
	private void getEarningsGraph(String z_password, String z_timestamp,
			String statType, String pageIndex,
			String rowsOfPage, String beginDate, String endDate,String order,boolean isGetNewSessionKey) {
		// In this branch the passed arguments are not used. The check-version listener later calls
		// the no-argument getEarningsGraph, which reads the fields again.
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(EARNINGS_GRAPH), errorListener(EARNINGS_GRAPH));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", z_password);
		params.put("z_timestamp", z_timestamp);
		params.put("statType", statType);
		params.put("pageIndex", pageIndex);
		params.put("rowsOfPage", rowsOfPage);
		params.put("beginDate", beginDate);
		params.put("endDate", endDate);
		params.put("order", order);
		// The empty EarningsGraphListBean names the reply type. The success listener handles the
		// reply only when its z_funcCode matches this tag.
		ServerClient.post(Constants.HandleTag.EARNINGS_GRAPH, params, false, new EarningsGraphListBean(), successListener(),
				errorListener(EARNINGS_GRAPH));
	}
	private Response.Listener<BaseBean> checkVersionSuccessListener(
			final int flag) {
		return new EarningsGraphActivityCheckVersionListener(this, flag);
	}

	private Response.Listener<BaseBean> successListener() {
		return new EarningsGraphActivitySuccessListener(this);
	}

	private Response.ErrorListener errorListener(final int flag) {
		return new EarningsGraphActivityErrorListener(this, flag);
	}

	static Handler handlerOf(EarningsGraphActivity activity) {
		return activity.mHandler;
	}

	static void callSetData(EarningsGraphActivity activity, List<EarningsGraphListBean.EarningsGraphBean> detail) {
		activity.setData(detail);
	}

	private void setData(List<EarningsGraphListBean.EarningsGraphBean> detail) {
		// 所选序列的值：七日年化取 netValue，万份收益取 totalNetValue（detail 按日期正序）
		data.clear();
		list.clear();
		// max starts at 0, so when every value is 0 or below, every ratio becomes 0 instead of
		// dividing by a non-positive number.
		float max = 0;
		if (detail != null) {
			for (EarningsGraphListBean.EarningsGraphBean bean : detail) {
				float value = Float.parseFloat(IsQIRI ? bean.netValue : bean.totalNetValue);
				data.add(value);
				max = Math.max(max, value);
			}
			// Walking detail backwards puts the newest date at the top of the list. data.get(i)
			// still pairs with detail.get(i), because data was filled in forward order. Example:
			// values 2.0, 3.0, 4.0 give max 4 and ratios 0.5, 0.75, 1.0, listed as 1.0, 0.75, 0.5.
			for (int i = detail.size() - 1; i >= 0; i--) {
				EarningsGraphListBean.EarningsGraphBean bean = detail.get(i);
				ChartBean chartBean = new ChartBean();
				chartBean.transactionDate = bean.priceDate;
				chartBean.confirmAmount = IsQIRI ? bean.netValue : bean.totalNetValue;
				chartBean.ratio = String.valueOf(max > 0 ? data.get(i) / max : 0);
				list.add(chartBean);
			}
		}
		// With no rows (null or empty detail), the header shows "--" and the stored latest values
		// are cleared.
		if (list.isEmpty()) {
			netValue = "";
			priceDate = "";
			totalNetValue = "";
			tv_two.setText("--");
			tv_three.setText("");
		} else {
			// The last element of detail is the latest date; it is present here because a
			// non-empty list means detail had items.
			EarningsGraphListBean.EarningsGraphBean latest = detail.get(detail.size() - 1);
			netValue = latest.netValue;
			priceDate = latest.priceDate;
			totalNetValue = latest.totalNetValue;
			tv_two.setText(IsQIRI ? netValue : totalNetValue);
			// Only the first eight characters of priceDate are used, padded with "000000" for
			// Tools.getDate.
			tv_three.setText(Tools.getDate(priceDate.substring(0, 8) + "000000", 0));
		}
		mAdapter.resetAppearance();
		mAdapter.notifyDataSetChanged();
		// countData must run before the chart view is built, because the view gets dateList and
		// strList.
		countData(data);
		// The old chart is removed so that only one chart view sits in the layout after each
		// redraw.
		mHRelativeLayout.removeAllViews();
		mHRelativeLayout.addView(new EarningsChartView(this, detail, dateList, strList, IsQIRI, num),
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	static void callCountData(EarningsGraphActivity activity, List<Float> data) {
		activity.countData(data);
	}

	private void countData(List<Float> data2) {
		// 纵轴刻度：从最小值到最大值分四格（序列全为空时 0 到 1）
		lineData.clear();
		lineData.addAll(data2);
		// max never drops below 0, because it starts at 0.
		float min = 0, max = 0;
		for (Float value : data2) {
			max = Math.max(max, value);
		}
		min = max;
		for (Float value : data2) {
			min = Math.min(min, value);
		}
		// The axis always includes 0: min is the smallest value, but no higher than 0.
		min = Math.min(min, 0);
		// Example: values 1.2 and 2.8 give min 0 and max 2.8, so the labels are 0.000, 0.700,
		// 1.400, 2.100, 2.800. With no values both bounds are 0, so max becomes 1 and the steps
		// are 0.25.
		if (max <= min) {
			max = min + 1;
		}
		strList.clear();
		for (int i = 0; i <= 4; i++) {
			strList.add(new java.text.DecimalFormat(IsQIRI ? "0.000" : "0.0000").format(min + (max - min) * i / 4));
		}
		// 横轴：起、中、止三个日期
		dateList.clear();
		String end = endDate + "000000";
		// For 30 days the offsets are -29, -29/2 = -14 (integer division) and 0, matching the
		// first day, the middle and the end date. substring(5) drops the first five characters of
		// each formatted date.
		dateList.add(Tools.getDate(end, 1 - dateNum).substring(5));
		dateList.add(Tools.getDate(end, -(dateNum - 1) / 2).substring(5));
		dateList.add(Tools.getDate(end, 0).substring(5));
	}

	static void callCountTime(EarningsGraphActivity activity, int index) {
		activity.countTime(index);
	}
	
	private void countTime(int num2){
		// 1/2/3 为近 30/90/365 天，截至服务端的今天
		num = num2;
		// Example: tab 2 gives 90 days, so beginDate is 89 days before endDate and rowsOfPage is
		// 90.
		dateNum = num2 == 3 ? 365 : num2 == 2 ? 90 : 30;
		// The server's timestamp from the last reply wins over the device clock once one has
		// arrived.
		String now = TextUtils.isEmpty(z_timestamp) ? TimestampUtils.getCurrentTimestamp() : z_timestamp;
		endDate = now.substring(0, 8);
		beginDate = Tools.getDate(endDate + "000000", 1 - dateNum).replace("-", "");
		pageIndex = 1;
		rowsOfPage = dateNum;
		// Exactly one underline is visible, the one for the chosen tab.
		iv_one.setVisibility(num2 == 1 ? View.VISIBLE : View.INVISIBLE);
		iv_two.setVisibility(num2 == 2 ? View.VISIBLE : View.INVISIBLE);
		iv_three.setVisibility(num2 == 3 ? View.VISIBLE : View.INVISIBLE);
		// Every tab change sends a new request for page 1 of the new range.
		getEarningsGraph();
	}
	
}
