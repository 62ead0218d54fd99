/*
 * Shows a paged list of daily earnings as bars scaled against the largest amount, with the latest
 * day's amount in a header. init sets endDate from the current timestamp and page 1, then
 * getEarningsHistory posts the query. Pull-down resets to page 1 and pull-up advances pageIndex
 * before each new request. showResult, entered through callShowResult, rebuilds the adapter's
 * ChartBean list from all accumulated entries and turns pull-up off once every row is loaded.
 * onStop starts a process check whose listener can set BaseActivity.IsShowing, and the next
 * onStart then sends a logged-in user with a stored gesture password to gesture login.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.R;
import com.bm.huaanfund.adapter.EarningsHistoryAdapter;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.ChartBean;
import com.bm.huaanfund.bean.EarningsHistoryListBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.utils.TimestampUtils;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class EarningsHistoryActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Set true by the first getEarningsHistory call so the progress dialog starts only once; only
	 * setIsShow can set it back to false, so until then later requests start no progress dialog.
	 */
	private boolean IsShow;

	List<ChartBean> chartBeans;
	EarningsHistoryListBean earningsHistoryListBean;

	private ImageView iv_back_operate;

	/**
	 * Bound to list in init, so showResult edits list in place and calls notifyDataSetChanged
	 * instead of giving the adapter new data.
	 */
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

	private String[] str = new String[] { "1.33", "1.16", "1.55",
			"2.3", "3.88", "1.33", "1.44", "1.55", "2.11", "3.88" };

	private String[] time = new String[] { "20150604", "20150603", "20150602",
			"20150601", "20150531", "20150530", "20150529", "20150528",
			"20150527", "20150520" };

	/**
	 * Both dates start empty rather than null. The listeners set them through setBeginDate and
	 * setEndDate.
	 */
	private String beginDate = "";// 起始日期
	/**
	 * init overwrites this with the first eight characters of the current timestamp before the
	 * first request is sent.
	 */
	private String endDate = "";// 结束日期

	/**
	 * Page counter for the paged history query. It starts at 0, and the listeners write it
	 * through setPageIndex.
	 */
	private int pageIndex = 0;

	Intent intent = null;

	/**
	 * Rows per page, sent as rowsOfPage; with 30 and a totalRowsCount of 45, page 1 loads 30 rows
	 * and page 2 the last 15.
	 */
	private int dateNum = 30;

	private String ratioStr = "";
	/**
	 * Shown in txt_money until a result with at least one entry replaces it with that result's
	 * first confirmAmount.
	 */
	private String confirmAmountStr = "0.00";

	/**
	 * Holds the transactionDate of the last loaded entry after each non-empty result; an empty
	 * result leaves it unchanged.
	 */
	private String afterData = "";

	/**
	 * The adapter's backing list; each showResult rebuilds it in full from earningsHistories, so
	 * afterwards it matches that list entry for entry.
	 */
	List<ChartBean> list = new ArrayList<ChartBean>();
	/**
	 * Every entry loaded since the last first-page result, in the order received; bar ratios and
	 * the header amount are computed from this whole list, not just the newest page.
	 */
	List<EarningsHistoryListBean.EarningsHistory> earningsHistories = new ArrayList<EarningsHistoryListBean.EarningsHistory>();

	/**
	 * Both callbacks change pageIndex before sending, so the request carries the new page:
	 * pull-down from page 3 sends 1, and pull-up from page 1 sends 2.
	 */
	private PullToRefreshBase.OnRefreshListener2<ListView> onRefresh = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		static {
			ELibrary.getLibrary().i1("NTM0");
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			// 下拉：从第一页重新查询
			setPageIndex(EarningsHistoryActivity.this, 1);
			callGetEarningsHistory(EarningsHistoryActivity.this);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// 上拉：下一页
			setPageIndex(EarningsHistoryActivity.this, pageIndexOf(EarningsHistoryActivity.this) + 1);
			callGetEarningsHistory(EarningsHistoryActivity.this);
		}
	};

	/**
	 * Passes each message's what value to showRunningActivityDialog as a dialog tag; tags other
	 * than 5 and 6 do nothing there.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("ODQ=");
		}

		@Override
		public void handleMessage(Message msg) {
			showRunningActivityDialog(msg.what);
		}
	};

	static {
		ELibrary.getLibrary().i1("ODk1");
	}

	/**
	 * These static accessors let the listener classes read and write private fields. They are
	 * static, so each takes the activity explicitly.
	 */
	static PullToRefreshListView listViewOf(EarningsHistoryActivity activity) {
		return activity.mListView;
	}

	static EarningsHistoryAdapter adapterOf(EarningsHistoryActivity activity) {
		return activity.mAdapter;
	}

	static void setBeginDate(EarningsHistoryActivity activity, String beginDate) {
		activity.beginDate = beginDate;
	}

	static String beginDateOf(EarningsHistoryActivity activity) {
		return activity.beginDate;
	}

	static String endDateOf(EarningsHistoryActivity activity) {
		return activity.endDate;
	}

	static void setEndDate(EarningsHistoryActivity activity, String endDate) {
		activity.endDate = endDate;
	}

	static void setPageIndex(EarningsHistoryActivity activity, int pageIndex) {
		activity.pageIndex = pageIndex;
	}

	static int pageIndexOf(EarningsHistoryActivity activity) {
		return activity.pageIndex;
	}

	static MDialog mdialogOf(EarningsHistoryActivity activity) {
		return activity.mdialog;
	}

	static MDialog rdialogOf(EarningsHistoryActivity activity) {
		return activity.rdialog;
	}

	static int dateNumOf(EarningsHistoryActivity activity) {
		return activity.dateNum;
	}

	static void setRatioStr(EarningsHistoryActivity activity, String ratioStr) {
		activity.ratioStr = ratioStr;
	}

	static String ratioStrOf(EarningsHistoryActivity activity) {
		return activity.ratioStr;
	}

	static void setConfirmAmountStr(EarningsHistoryActivity activity, String confirmAmountStr) {
		activity.confirmAmountStr = confirmAmountStr;
	}

	static String confirmAmountStrOf(EarningsHistoryActivity activity) {
		return activity.confirmAmountStr;
	}

	static void setAfterData(EarningsHistoryActivity activity, String afterData) {
		activity.afterData = afterData;
	}

	static String afterDataOf(EarningsHistoryActivity activity) {
		return activity.afterData;
	}

	static boolean isShowOf(EarningsHistoryActivity activity) {
		return activity.IsShow;
	}

	static void setIsShow(EarningsHistoryActivity activity, boolean isShow) {
		activity.IsShow = isShow;
	}

	/** 请求标记：收益历史 */
	static final int EARNINGS_HISTORY = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_earningshistory);
		// findViews must run before init because init uses every view it fills, and init already
		// sends the first request before addListeners runs.
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {
		iv_back_operate = (ImageView) findViewById(R.id.iv_back_operate);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_money = (TextView) findViewById(R.id.txt_money);
		mListView = (PullToRefreshListView) findViewById(R.id.earnings_list);
	}

	@Override
	public void init() {
		mContext = this;
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		tv_top_title.setText(R.string.earnings_title);
		txt_title.setText("最新一日收益(元)");
		txt_money.setText(confirmAmountStr);
		mAdapter = new EarningsHistoryAdapter(this, list);
		mListView.getRefreshableView().setAdapter(mAdapter);
		// BOTH allows pull-up before anything is known about the row count; showResult narrows it
		// to pull-down only once all rows are loaded.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(onRefresh);
		// 截至今天的每日收益，每页 dateNum 天
		endDate = TimestampUtils.getCurrentTimestamp().substring(0, 8);
		// The first request uses page 1, not the field's starting value of 0.
		pageIndex = 1;
		getEarningsHistory();
	}

	@Override
	public void addListeners() {
		iv_back_operate.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back_operate) {
			finish();
		}
	}

	static void callShowResult(EarningsHistoryActivity activity, EarningsHistoryListBean bean) {
		activity.showResult(bean);
	}

	/**
	 * 第一页替换列表，其后的页追加；条长按已取到的最大收益的比例；全部取完后不再上拉
	 */
	private void showResult(EarningsHistoryListBean bean) {
		earningsHistoryListBean = bean;
		// A pageIndex of 0 or 1 counts as a first page, so the accumulated entries, the chart list
		// and the adapter's appearance are reset before the new rows are added.
		if (pageIndex <= 1) {
			earningsHistories.clear();
			list.clear();
			mAdapter.resetAppearance();
		}
		// A null detail adds nothing, but the rest still runs, so the list is rebuilt and the pull
		// mode recomputed.
		if (bean.detail != null) {
			earningsHistories.addAll(bean.detail);
		}
		// max starts at 0, so if every amount is 0 or less, each ratio becomes the string "0.0",
		// because the int 0 in the conditional is widened to double. Example: amounts 1.5, 3.0 and
		// 0.75 give a max of 3.0 and ratios "0.5", "1.0" and "0.25". Double.parseDouble throws on
		// a null or non-numeric confirmAmount, which stops the whole update.
		double max = 0;
		for (EarningsHistoryListBean.EarningsHistory history : earningsHistories) {
			max = Math.max(max, Double.parseDouble(history.confirmAmount));
		}
		// Cleared again and refilled from all accumulated entries, so bars from earlier pages are
		// rescaled when a later page brings a larger max.
		list.clear();
		for (EarningsHistoryListBean.EarningsHistory history : earningsHistories) {
			ChartBean chartBean = new ChartBean();
			chartBean.transactionDate = history.transactionDate;
			chartBean.confirmAmount = history.confirmAmount;
			chartBean.ratio = String.valueOf(max > 0 ? Double.parseDouble(history.confirmAmount) / max : 0);
			list.add(chartBean);
		}
		// On an empty result the header and afterData keep their previous values, so a first-page
		// refresh that returns nothing still shows the old amount.
		if (!earningsHistories.isEmpty()) {
			confirmAmountStr = earningsHistories.get(0).confirmAmount;
			afterData = earningsHistories.get(earningsHistories.size() - 1).transactionDate;
		}
		txt_money.setText(confirmAmountStr);
		mAdapter.notifyDataSetChanged();
		// A missing totalRowsCount counts as 0, which turns pull-up off, and a non-numeric one
		// makes Integer.parseInt throw. Example: a total of 45 with 30 loaded keeps BOTH, and once
		// 45 are loaded only pull-down remains.
		int total = TextUtils.isEmpty(bean.totalRowsCount) ? 0 : Integer.parseInt(bean.totalRowsCount);
		mListView.setMode(earningsHistories.size() < total ? PullToRefreshBase.Mode.BOTH
				: PullToRefreshBase.Mode.PULL_FROM_START);
	}

	static void callShowDialog(EarningsHistoryActivity activity, String message, String code) {
		activity.showDialog(message, code);
	}

	/**
	 * Each call builds a new MDialog and overwrites mdialog, and the cancel listener reads mdialog
	 * only when clicked, so it dismisses the newest dialog. The right button reads 重新登录 when code
	 * equals Constants.SESSION_INVALID and 重试 otherwise, and the retry listener receives the code
	 * in both cases.
	 */
	private void showDialog(String message, String code) {
		mdialog = new MDialog(this, true);
		mdialog.setTitle("提示");
		mdialog.setMessage(message, 16);
		mdialog.setLeftButton("取消", true, new EarningsHistoryDialogCancelClickListener(this));
		mdialog.setRightButton(Constants.SESSION_INVALID.equals(code) ? "重新登录" : "重试",
				new EarningsHistoryRetryClickListener(this, code));
		mdialog.show();
	}

	/********************************* 和后台交互代码 *******************************************************/

	static void callGetEarningsHistory(EarningsHistoryActivity activity) {
		// Lets the listeners start the history request with no arguments.
		activity.getEarningsHistory();
	}

	/**
	 * Sends the current pageIndex, dateNum, beginDate and endDate with fixed values for the other
	 * fields, including a fixed fundCode, and never asks for a new session key.
	 */
	private void getEarningsHistory() {
		if (!IsShow) {
			IsShow = true;
			mDialogHelper.startProgressDialog();
		}
		callGetEarningsHistory(this, "", "0", String.valueOf(pageIndex), String.valueOf(dateNum), beginDate, endDate, "",
				"000001", "", "", false);
	}

	/**
	 * Tags 5 and 6 share one re-login dialog that differs only in its message, and any other tag
	 * does nothing. The dialog is non-cancelable, so only its buttons close it: cancel finishes
	 * this screen and the other button opens LoginActivity.
	 */
	public void showRunningActivityDialog(int tag) {
		switch (tag) {
		case 5:
		case 6:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage(tag == 5 ? "您停留时间过久，请重新登录" : "请求失败，请重新登录", 16);
			rdialog.setLeftButton("取消", true, new EarningsHistoryReloginCancelClickListener(this));
			rdialog.setRightButton("重新登录", new EarningsHistoryReloginClickListener(this));
			rdialog.setCancelable(false);
			rdialog.show();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 从后台回来：设置过手势密码的登录用户先用手势登录
		if (IsShowing) {
			// Cleared before the login check, so one trip to the background starts gesture login
			// at most once, and not at all when no one is logged in or no gesture password is
			// stored.
			IsShowing = false;
			if (LoginBean.loginAccount != null
					&& !TextUtils.isEmpty(sp.getStringByKey(Constants.GESTURE_PASSWORD))) {
				intent = new Intent();
				// Started without finish, so this screen stays below the gesture screen in the
				// back stack.
				intent.setClassName(this, "com.bm.huaanfund.activity.GestureLoginActivity");
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A new ProcessTask is made on every stop; its result goes to
		// EarningsHistoryProcessCheckListener, which may set IsShowing for the next onStart.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new EarningsHistoryProcessCheckListener(this));
		task.execute();
	}

	static void callGetEarningsHistory(EarningsHistoryActivity activity, String z_password,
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
		// When isGetNewSessionKey is true, only a session key is requested, with EARNINGS_HISTORY
		// passed to both listeners, and this call posts no history query.
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(EARNINGS_HISTORY), errorListener(EARNINGS_HISTORY));
			return;
		}
		// In this branch all ten fields are sent, empty strings included, and each post gets a new
		// EarningsHistoryListBean.
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", z_password);
		params.put("statType", statType);
		params.put("pageIndex", pageIndex);
		params.put("rowsOfPage", rowsOfPage);
		params.put("beginDate", beginDate);
		params.put("endDate", endDate);
		params.put("transactionsType", transactionsType);
		params.put("fundCode", fundCode);
		params.put("paySeatNo", paySeatNo);
		params.put("bankNo", bankNo);
		ServerClient.post(Constants.HandleTag.EARNINGS_HISTORY, params, false, new EarningsHistoryListBean(),
				successListener(), errorListener(EARNINGS_HISTORY));
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
		return new EarningsHistoryCheckVersionListener(this, flag);
	}

	private Response.Listener<BaseBean> successListener() {
		return new EarningsHistorySuccessListener(this);
	}

	private Response.ErrorListener errorListener(int flag) {
		return new EarningsHistoryErrorListener(this, flag);
	}

	/**
	 * Gives the listeners the main-thread handler.
	 */
	static Handler handlerOf(EarningsHistoryActivity activity) {
		return activity.mHandler;
	}
}
