package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.adapter.EarningsHistoryAdapter;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.ChartBean;
import com.bm.huaanfund.bean.EarningsGraphListBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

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
	private boolean IsShow;
	
	/**
	 * Package-private with no initializer, so chartBeans is null until assigned.
	 */
	List<ChartBean> chartBeans;
	private List<ChartBean> list = new ArrayList<ChartBean>();
	private List<ChartBean> listLine = new ArrayList<ChartBean>();

	private SharedPreferencesUtil sp;

	/**
	 * Dates start empty, not null; updateBeginDate stores whatever string it is given.
	 */
	private String beginDate = "";
	private String endDate = "";
	private int pageIndex = 0;
	/**
	 * 0 until updateRowsOfPage sets it; the request overload takes it as a string, e.g. 20 becomes
	 * "20".
	 */
	private int rowsOfPage = 0;
	private boolean IsQIRI = false;
	/**
	 * confirmAmount starts as the text "0.00", so readers see a formatted zero before any update;
	 * ratioStr starts empty.
	 */
	private String confirmAmount="0.00", ratioStr="";
	private int num = 0;
	private int mode = 0;
	private String z_timestamp = "";
	
	private List<String> dateList=new ArrayList<String>();
	private List<String> strList=new ArrayList<String>();
	/**
	 * data has no accessor; callCountData hands its list over explicitly instead.
	 */
	List<Float> data=new ArrayList<Float>();
	private List<Float> lineData=new ArrayList<Float>();
	
	int index=0;
    
	private int dateNum=0;
	private String netValue="";//历史净值
	private String priceDate="";//日期
	private String totalNetValue="";//累计单位净值
	EarningsGraphListBean earningsGraphListBean;
	private Intent intent = null;
	/**
	 * Built by a field initializer, so this anonymous class and its static block are first
	 * initialized with the first activity instance.
	 */
	private PullToRefreshBase.OnRefreshListener2<ListView> onRefresh = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		static {
			ELibrary.getLibrary().i1("NTI4");
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		}
	};

	static {
		// Runs once when EarningsGraphActivity is initialized, before any instance or static
		// accessor is used.
		ELibrary.getLibrary().i1("ODk0");
	}

	// Static accessors to the activity's state
	static PullToRefreshListView listViewOf(EarningsGraphActivity activity) {
		return activity.mListView;
	}

	static EarningsHistoryAdapter adapterOf(EarningsGraphActivity activity) {
		return activity.mAdapter;
	}

	/**
	 * Returns the live list, not a copy; the same holds for listLine, dateList, strList and
	 * lineData, so changes made through them alter the activity's data.
	 */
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

	/**
	 * IsQIRI has no updater here, so only the activity itself changes it.
	 */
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

	/**
	 * IsMode and mode are separate fields with separate updaters; setting one leaves the other as
	 * it was.
	 */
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}


	@Override
	public void findViews() {
	}

	@Override
	public void init() {
	}

	@Override
	public void addListeners() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onResume() {
	}

	public void showRunningActivityDialog(int tag) {
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("ODE=");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};

	static void callGetEarningsGraph(EarningsGraphActivity activity) {
		activity.getEarningsGraph();
	}

	/**
	 * 收益走势
	 */
	private void getEarningsGraph() {
	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onStop() {
	}

	/**
	 * Nine arguments in fixed order; paging values and order are strings, so an int rowsOfPage of
	 * 20 is passed as "20".
	 */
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
	}
	private Response.Listener<BaseBean> checkVersionSuccessListener(
			final int flag) {
		return null;
	}

	private Response.Listener<BaseBean> successListener() {
		return null;
	}

	private Response.ErrorListener errorListener(final int flag) {
		return null;
	}

	static Handler handlerOf(EarningsGraphActivity activity) {
		return activity.mHandler;
	}

	/**
	 * Passes the caller's list straight through; an empty or null list reaches setData unchanged.
	 */
	static void callSetData(EarningsGraphActivity activity, List<EarningsGraphListBean.EarningsGraphBean> detail) {
		activity.setData(detail);
	}

	private void setData(List<EarningsGraphListBean.EarningsGraphBean> detail) {
	}

	static void callCountData(EarningsGraphActivity activity, List<Float> data) {
		activity.countData(data);
	}

	private void countData(List<Float> data2) {
	}

	/**
	 * The value named index here arrives in countTime as num2.
	 */
	static void callCountTime(EarningsGraphActivity activity, int index) {
		activity.countTime(index);
	}
	
	private void countTime(int num2){
	}
	
}
