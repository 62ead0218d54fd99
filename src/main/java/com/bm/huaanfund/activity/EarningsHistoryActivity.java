package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.adapter.EarningsHistoryAdapter;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.ChartBean;
import com.bm.huaanfund.bean.EarningsHistoryListBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The anonymous Handler below keeps an implicit reference to this activity. The annotation only
 * silences the lint warning about that; the reference is still held.
 */
@SuppressLint("HandlerLeak")
public class EarningsHistoryActivity extends BaseActivity implements
		View.OnClickListener {

	private boolean IsShow;

	List<ChartBean> chartBeans;
	EarningsHistoryListBean earningsHistoryListBean;

	private ImageView iv_back_operate;

	private EarningsHistoryAdapter mAdapter;

	private Context mContext;

	private PullToRefreshListView mListView;

	private MDialog mdialog;
	private MDialog rdialog;// dialog

	private SharedPreferencesUtil sp;

	private TextView tv_top_title;

	private TextView txt_money;
	private TextView txt_title;

	List<String> listData = new ArrayList<String>();

	/**
	 * Sample values paired by index with the dates in time. Both arrays hold ten entries, so they
	 * must be changed together.
	 */
	private String[] str = new String[] { "1.33", "1.16", "1.55",
			"2.3", "3.88", "1.33", "1.44", "1.55", "2.11", "3.88" };

	/**
	 * Dates are yyyyMMdd strings, newest first, and entry i belongs to str[i].
	 */
	private String[] time = new String[] { "20150604", "20150603", "20150602",
			"20150601", "20150531", "20150530", "20150529", "20150528",
			"20150527", "20150520" };

	/**
	 * Both dates start empty rather than null. Nested classes set them through access$2 and
	 * access$9.
	 */
	private String beginDate = "";// 起始日期
	private String endDate = "";// 结束日期

	/**
	 * Page counter for the paged history query. It starts at 0, and nested classes write it
	 * through access$0.
	 */
	private int pageIndex = 0;

	Intent intent = null;

	private int dateNum = 30;

	private String ratioStr = "";
	/**
	 * Shown as the amount until a response supplies one, so the field is never null.
	 */
	private String confirmAmountStr = "0.00";

	private String afterData = "";

	List<ChartBean> list = new ArrayList<ChartBean>();
	List<EarningsHistoryListBean.EarningsHistory> earningsHistories = new ArrayList<EarningsHistoryListBean.EarningsHistory>();

	/**
	 * Receives the pull-down and pull-up gestures of the refreshable list.
	 */
	private PullToRefreshBase.OnRefreshListener2<ListView> onRefresh = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		static {
			// Runs once, when this listener class is first initialized, before any callback.
			ELibrary.getLibrary().i1("NTM0");
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		}
	};

	/**
	 * Built with no Looper argument, so it binds to the thread that constructs the activity, the
	 * main thread. handleMessage runs there.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("ODQ=");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};

	static {
		// Runs once per process on class initialization, before onCreate.
		ELibrary.getLibrary().i1("ODk1");
	}

	/**
	 * These static accessors let the nested classes read and write private fields. They are
	 * static, so each takes the activity explicitly.
	 */
	static PullToRefreshListView access$11(EarningsHistoryActivity activity) {
		return activity.mListView;
	}

	static EarningsHistoryAdapter access$17(EarningsHistoryActivity activity) {
		return activity.mAdapter;
	}

	static void access$2(EarningsHistoryActivity activity, String beginDate) {
		activity.beginDate = beginDate;
	}

	static String access$3(EarningsHistoryActivity activity) {
		return activity.beginDate;
	}

	static String access$1(EarningsHistoryActivity activity) {
		return activity.endDate;
	}

	static void access$9(EarningsHistoryActivity activity, String endDate) {
		activity.endDate = endDate;
	}

	static void access$0(EarningsHistoryActivity activity, int pageIndex) {
		activity.pageIndex = pageIndex;
	}

	static int access$7(EarningsHistoryActivity activity) {
		return activity.pageIndex;
	}

	static MDialog access$18(EarningsHistoryActivity activity) {
		return activity.mdialog;
	}

	static MDialog access$19(EarningsHistoryActivity activity) {
		return activity.rdialog;
	}

	static int access$12(EarningsHistoryActivity activity) {
		return activity.dateNum;
	}

	static void access$15(EarningsHistoryActivity activity, String ratioStr) {
		activity.ratioStr = ratioStr;
	}

	static String access$16(EarningsHistoryActivity activity) {
		return activity.ratioStr;
	}

	static void access$13(EarningsHistoryActivity activity, String confirmAmountStr) {
		activity.confirmAmountStr = confirmAmountStr;
	}

	static String access$14(EarningsHistoryActivity activity) {
		return activity.confirmAmountStr;
	}

	static void access$4(EarningsHistoryActivity activity, String afterData) {
		activity.afterData = afterData;
	}

	static String access$8(EarningsHistoryActivity activity) {
		return activity.afterData;
	}

	static boolean access$10(EarningsHistoryActivity activity) {
		return activity.IsShow;
	}

	static void access$5(EarningsHistoryActivity activity, boolean isShow) {
		activity.IsShow = isShow;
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

	/**
	 * Lets a click listener that holds a code call the private showDialog.
	 */
	static void access$22(EarningsHistoryActivity activity, String message, String code) {
		activity.showDialog(message, code);
	}

	private void showDialog(String message, String code) {
	}

	/********************************* 和后台交互代码 *******************************************************/

	static void access$6(EarningsHistoryActivity activity) {
		// Lets nested classes start the history request with no arguments.
		activity.getEarningsHistory();
	}

	private void getEarningsHistory() {
	}

	public void showRunningActivityDialog(int tag) {
	}

	@Override
	protected void onResume() {
	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onStop() {
	}

	/**
	 * Forwards every argument unchanged and in the same order, so both signatures must change
	 * together. Here pageIndex is a String, unlike the int field.
	 */
	static void access$20(EarningsHistoryActivity activity, String z_password,
			String statType, String pageIndex, String rowsOfPage,
			String beginDate, String endDate, String transactionsType,
			String fundCode, String paySeatNo, String bankNo,
			boolean isGetNewSessionKey) {
		activity.getEarningsHistory(z_password, statType, pageIndex,
				rowsOfPage, beginDate, endDate, transactionsType, fundCode,
				paySeatNo, bankNo, isGetNewSessionKey);
	}

	private void getEarningsHistory(String z_password, String statType,
									String pageIndex, String rowsOfPage, String beginDate,
									String endDate, String transactionsType, String fundCode,
									String paySeatNo, String bankNo, boolean isGetNewSessionKey) {
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
		return null;
	}

	private Response.Listener<BaseBean> successListener() {
		return null;
	}

	private Response.ErrorListener errorListener(int flag) {
		return null;
	}

	/**
	 * Gives nested classes the main-thread handler.
	 */
	static Handler access$21(EarningsHistoryActivity activity) {
		return activity.mHandler;
	}
}
