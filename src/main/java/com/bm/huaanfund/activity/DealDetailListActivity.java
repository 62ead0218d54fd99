/*
 * Shows the user's transaction records as a paged pull-to-refresh list, filtered by a date range
 * picked in a popup and by a trade-type tab. init fills the range choices, selects the 30-day
 * range and sends the first query. Every query starts the progress dialog once and posts through
 * ServerClient. Separate listener classes handle the replies and reach back into this activity
 * through the static accessor methods. showResult replaces or appends rows and decides whether
 * pull-up stays enabled, while failures step pageIndex back so the same page is asked for again. A
 * session-invalid reply raises the relogin dialog through mHandler, and onStop/onStart send a
 * returning user who has a gesture password to gesture login.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.text.TextUtils;

import com.android.volley.Response;
import com.bm.huaanfund.R;
import com.bm.huaanfund.adapter.AbstractSpinerAdapter;
import com.bm.huaanfund.adapter.DealDetailAdapter;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.TransactionRecordListBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.utils.TimestampUtils;
import com.bm.huaanfund.utils.Tools;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.SpinerPopWindow;
import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/***
 * 交易明细列表界面
 * 
 */
@SuppressLint("HandlerLeak")
public class DealDetailListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AbstractSpinerAdapter.IOnItemSelectListener {
	/**
	 * True while the progress dialog started by getTransactionRecord is open. The success and
	 * error listeners clear it and stop the dialog, so overlapping requests open only one dialog.
	 */
	private boolean IsShow;
	private Button btn_01;
	private Button btn_02;
	private Button btn_03;
	private ImageView iv_01;
	private ImageView iv_02;
	private ImageView iv_03;
	private ImageView iv_back_operate;
	private TextView tv_top_title;

	/**
	 * iv_right_operate is the filter arrow; spinerDismissListener puts back its closed image when
	 * the popup goes away.
	 */
	private ImageView iv_right_operate, iv_right_operate3;
	private Context mContext;
	private PullToRefreshListView mListView;
	private DealDetailAdapter mAdapter;
	// 弹出框
	private SpinerPopWindow mSpinerPopWindow;
	private MDialog mdialog;
	private MDialog rdialog;
	/**
	 * Set to TRANSACTION_RECORD each time a record query is actually posted.
	 */
	private int requestId;
	private RelativeLayout rl_head;
	private SharedPreferencesUtil sp;
	private TextView tv_01;
	private TextView tv_02;
	private TextView tv_03;
	private View view_02;
	/**
	 * A LinkedHashMap keeps insertion order, so its keys copied into list line up with the popup
	 * rows by position: index 0 is "7", index 1 is "30", and so on.
	 */
	private LinkedHashMap<String, String> nameList = new LinkedHashMap<String, String>();

	/**
	 * Cleared by spinerDismissListener when the popup closes; updateIsDisplayFlg lets the filter
	 * click listener change it.
	 */
	private boolean isDisplayFlg = false;// 是否展开标记
	private boolean mbDisplayFlg = false;// 是否展开标记
	/**
	 * Day-count keys of nameList in popup order; selectRange parses list.get(pos) as a number of
	 * days.
	 */
	private List<String> list = new ArrayList<String>();

	private Intent intent = null;
	/**
	 * Both are 8-character strings sent as the query range and rebuilt by selectRange.
	 */
	private String beginDate="",endDate="";
	/**
	 * One-based page being requested. getData resets it to 1, pull-up adds 1, and a failed page
	 * above 1 is subtracted back.
	 */
	private int pageIndex=0;
	/**
	 * Empty for all trades, or the code set by the 022/024 tabs; kept across range changes and
	 * refreshes.
	 */
	private String queryTradeType="";
	TransactionRecordListBean transactionRecordListBean=null;
	 /**
	  * Backing list handed to mAdapter in init. showResult edits it in place and notifies, so it
	  * must stay the same object.
	  */
	 ArrayList<TransactionRecordListBean.TransactionRecordBean> arrayList=new ArrayList<TransactionRecordListBean.TransactionRecordBean>();
	 List<TransactionRecordListBean.TransactionRecordBean> detail=null;
	 List<TransactionRecordListBean.TransactionRecordDetailBean> transactionsAccountDetail=null;
	 private BankCardListBean bankCardListBean=new BankCardListBean();
	 List<BankCardListBean.BankCard> bankList=null;
	 List<IdTypeListBeen.IdTypeBeen> IdTypeList=new ArrayList<IdTypeListBeen.IdTypeBeen>();
	/**
	 * Index of the selected range, passed to the popup so it can mark that row.
	 */
	private int num = 0;
	/** 请求标记：交易记录查询 */
	static final int TRANSACTION_RECORD = 1;
	/** 每页条数 */
	static final int ROWS_OF_PAGE = 10;
	
	/**
	 * Both directions call the no-argument getTransactionRecord, which reads the current range and
	 * trade type, so a refresh keeps the active filters.
	 */
	private PullToRefreshBase.OnRefreshListener2<ListView> onRefresh = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		static {
			ELibrary.getLibrary().i1("NTI1");
		}

		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			// 下拉：从第一页重新查询
			updatePageIndex(DealDetailListActivity.this, 1);
			callGetTransactionRecord(DealDetailListActivity.this);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// 上拉：加载下一页
			updatePageIndex(DealDetailListActivity.this, pageIndexOf(DealDetailListActivity.this) + 1);
			callGetTransactionRecord(DealDetailListActivity.this);
		}
	};

	static {
		ELibrary.getLibrary().i1("ODkz");
	}

	// Static accessors to the activity's state
	static ImageView ivRightOperateOf(DealDetailListActivity activity) {
		return activity.iv_right_operate;
	}

	static View view02Of(DealDetailListActivity activity) {
		return activity.view_02;
	}

	static boolean isDisplayFlgOf(DealDetailListActivity activity) {
		return activity.isDisplayFlg;
	}

	static void updateIsDisplayFlg(DealDetailListActivity activity, boolean isDisplayFlg) {
		activity.isDisplayFlg = isDisplayFlg;
	}

	static PullToRefreshListView listViewOf(DealDetailListActivity activity) {
		return activity.mListView;
	}

	static DealDetailAdapter adapterOf(DealDetailListActivity activity) {
		return activity.mAdapter;
	}

	static MDialog mdialogOf(DealDetailListActivity activity) {
		return activity.mdialog;
	}

	static MDialog rdialogOf(DealDetailListActivity activity) {
		return activity.rdialog;
	}

	static void updateIntent(DealDetailListActivity activity, Intent intent) {
		activity.intent = intent;
	}

	static Intent intentOf(DealDetailListActivity activity) {
		return activity.intent;
	}

	static String beginDateOf(DealDetailListActivity activity) {
		return activity.beginDate;
	}

	static void updateBeginDate(DealDetailListActivity activity, String beginDate) {
		activity.beginDate = beginDate;
	}

	static String endDateOf(DealDetailListActivity activity) {
		return activity.endDate;
	}

	static void updatePageIndex(DealDetailListActivity activity, int pageIndex) {
		activity.pageIndex = pageIndex;
	}

	static int pageIndexOf(DealDetailListActivity activity) {
		return activity.pageIndex;
	}

	static String queryTradeTypeOf(DealDetailListActivity activity) {
		return activity.queryTradeType;
	}

	static int requestIdOf(DealDetailListActivity activity) {
		return activity.requestId;
	}

	static BankCardListBean bankCardListBeanOf(DealDetailListActivity activity) {
		return activity.bankCardListBean;
	}

	static void updateBankCardListBean(DealDetailListActivity activity, BankCardListBean bankCardListBean) {
		activity.bankCardListBean = bankCardListBean;
	}

	static int numOf(DealDetailListActivity activity) {
		return activity.num;
	}

	static boolean isShowOf(DealDetailListActivity activity) {
		return activity.IsShow;
	}

	static void updateIsShow(DealDetailListActivity activity, boolean isShow) {
		activity.IsShow = isShow;
	}

	/**
	 * findViews must run before init, which uses the views and already sends the first query;
	 * listeners are attached last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dealdetaillist);
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {
		iv_back_operate = (ImageView) findViewById(R.id.iv_back_operate);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		iv_right_operate = (ImageView) findViewById(R.id.iv_right_operate);
		iv_right_operate3 = (ImageView) findViewById(R.id.iv_right_operate3);
		rl_head = (RelativeLayout) findViewById(R.id.rl_head);
		btn_01 = (Button) findViewById(R.id.btn_01);
		btn_02 = (Button) findViewById(R.id.btn_02);
		btn_03 = (Button) findViewById(R.id.btn_03);
		iv_01 = (ImageView) findViewById(R.id.iv_01);
		iv_02 = (ImageView) findViewById(R.id.iv_02);
		iv_03 = (ImageView) findViewById(R.id.iv_03);
		tv_01 = (TextView) findViewById(R.id.tv_01);
		tv_02 = (TextView) findViewById(R.id.tv_02);
		tv_03 = (TextView) findViewById(R.id.tv_03);
		view_02 = findViewById(R.id.view_02);
		mListView = (PullToRefreshListView) findViewById(R.id.dealdetail_list);
	}

	@Override
	public void init() {
		mContext = this;
		// Read in onStart to see whether a gesture password is stored.
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		tv_top_title.setText("交易记录");
		iv_right_operate.setVisibility(View.VISIBLE);
		iv_right_operate.setImageResource(R.drawable.icon_subtitle_close);
		// 筛选：按时间范围（天数 → 名称）
		nameList.put("7", "近一周");
		nameList.put("30", "近一个月");
		nameList.put("90", "近三个月");
		nameList.put("365", "近一年");
		// Copied after all puts so that list indexes match the popup order.
		list.addAll(nameList.keySet());
		// Index 1 is the "30" key, so the screen opens on the one-month range.
		num = 1;
		mSpinerPopWindow = new SpinerPopWindow(this);
		mSpinerPopWindow.refreshData(nameList, num);
		mSpinerPopWindow.setItemListener(this);
		mSpinerPopWindow.setOnDismissListener(spinerDismissListener);
		// The adapter shares arrayList, which showResult fills.
		mAdapter = new DealDetailAdapter(this, arrayList);
		mListView.getRefreshableView().setAdapter(mAdapter);
		// rl_view is shown by the list while arrayList is empty.
		mListView.setEmptyView(findViewById(R.id.rl_view));
		// Starts with both pull directions; showResult narrows this to pull-down once every record
		// is loaded.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(onRefresh);
		// The range must be set before getData, because the query reads beginDate and endDate.
		selectRange(num);
		getData();
	}

	/**
	 * 时间范围：今天往前推所选天数
	 */
	private void selectRange(int pos) {
		num = pos;
		// For example, pos 1 gives "30", so days is 30.
		int days = Integer.parseInt(list.get(pos));
		String now = TimestampUtils.getCurrentTimestamp();
		// The first eight characters of the current timestamp become the end date.
		endDate = now.substring(0, 8);
		// The offset is 1 - days, so for 30 days it is -29 and the range, counting today, covers
		// 30 days; dashes are removed to match endDate's form.
		beginDate = Tools.getDate(now, 1 - days).replace("-", "");
		tv_01.setText(nameList.get(list.get(pos)));
		// The "000000" suffix gives Tools.getDate a full timestamp to format for the displayed
		// range.
		tv_03.setText(Tools.getDate(beginDate + "000000", 0) + " 至 " + Tools.getDate(endDate + "000000", 0));
	}

	private void getData() {
		// A new query always restarts at page 1, which makes showResult replace the list instead
		// of appending.
		pageIndex = 1;
		getTransactionRecord();
	}

	@Override
	public void addListeners() {
		iv_back_operate.setOnClickListener(this);
		btn_01.setOnClickListener(this);
		btn_02.setOnClickListener(this);
		btn_03.setOnClickListener(this);
		// The filter arrow has its own listener class, which reads and writes state through the
		// static accessors.
		iv_right_operate.setOnClickListener(new DealDetailListActivityFilterClickListener(this));
		mListView.getRefreshableView().setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_operate:
			finish();
			break;
		// The three tabs map to trade type "", "022" and "024", each with its underline image.
		case R.id.btn_01:
			selectType("", iv_01);
			break;
		case R.id.btn_02:
			selectType("022", iv_02);
			break;
		case R.id.btn_03:
			selectType("024", iv_03);
			break;
		}
	}

	/**
	 * 类型页签：全部、转入(022)、转出(024)
	 */
	private void selectType(String tradeType, ImageView line) {
		queryTradeType = tradeType;
		// Hide every tab underline and then show only the chosen one, so exactly one tab looks
		// selected.
		iv_01.setVisibility(View.INVISIBLE);
		iv_02.setVisibility(View.INVISIBLE);
		iv_03.setVisibility(View.INVISIBLE);
		line.setVisibility(View.VISIBLE);
		// The date range is kept; only the trade type changes and the list reloads from page 1.
		getData();
	}

	static SpinerPopWindow spinerPopWindowOf(DealDetailListActivity activity) {
		return activity.mSpinerPopWindow;
	}

	static void callShowResult(DealDetailListActivity activity, TransactionRecordListBean bean) {
		activity.showResult(bean);
	}

	/**
	 * 第一页替换列表，其后的页追加；全部取完后不再上拉
	 */
	private void showResult(TransactionRecordListBean bean) {
		// Example: total "25" with 10 rows per page; page 1 gives 10 rows (10 < 25, both modes),
		// and page 3 brings the list to 25, so pull-up is turned off.
		transactionRecordListBean = bean;
		detail = bean.detail;
		transactionsAccountDetail = bean.transactionsAccountDetail;
		// Page 1 replaces the old rows; later pages append.
		if (pageIndex <= 1) {
			arrayList.clear();
		}
		// A null detail adds nothing, but page 1 has still cleared the list.
		if (detail != null) {
			arrayList.addAll(detail);
		}
		mAdapter.notifyDataSetChanged();
		// An empty totalRecordCount counts as 0, which also turns pull-up off.
		int total = TextUtils.isEmpty(bean.totalRecordCount) ? 0 : Integer.parseInt(bean.totalRecordCount);
		tv_02.setText("共" + total + "笔");
		mListView.setMode(arrayList.size() < total ? PullToRefreshBase.Mode.BOTH
				: PullToRefreshBase.Mode.PULL_FROM_START);
	}

	/**
	 * Called by the range popup: update dates and labels, mark the chosen row, then reload from
	 * page 1.
	 */
	@Override
	public void onItemClick(int pos) {
		selectRange(pos);
		mSpinerPopWindow.refreshData(nameList, pos);
		getData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Asking the parent for the item, not indexing arrayList, lets the list map the position
		// past any rows it adds itself; a null item is ignored.
		TransactionRecordListBean.TransactionRecordBean bean = (TransactionRecordListBean.TransactionRecordBean) parent
				.getItemAtPosition(position);
		if (bean == null) {
			return;
		}
		intent = new Intent();
		// The detail screen is started by class name and gets the tapped record as the
		// "transactionRecordBean" extra.
		intent.setClassName(this, "com.bm.huaanfund.activity.DealDetailActivity");
		intent.putExtra("transactionRecordBean", bean);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	static void callShowDialg(DealDetailListActivity activity, String message, String code) {
		activity.showDialg(message, code);
	}

	/**
	 * A fresh dialog is built each time and kept in mdialog. The right button reads "重新登录" for a
	 * session-invalid code and "重试" otherwise, and that code is handed on to the retry listener.
	 */
	private void showDialg(String message, String code) {
		mdialog = new MDialog(this, true);
		mdialog.setTitle("提示");
		mdialog.setMessage(message, 16);
		mdialog.setLeftButton("取消", true, null);
		mdialog.setRightButton(Constants.SESSION_INVALID.equals(code) ? "重新登录" : "重试",
				new DealDetailListActivityRetryClickListener(this, code));
		mdialog.show();
	}

private void getQueryBankList(){
}

	static void callGetTransactionRecord(DealDetailListActivity activity) {
		activity.getTransactionRecord();
	}

	/**
	 * 获取交易记录列表
	 */
	private void getTransactionRecord() {
		// Only the first of overlapping requests opens the progress dialog; the listeners close it
		// and clear the flag.
		if (!IsShow) {
			IsShow = true;
			mDialogHelper.startProgressDialog();
		}
		// The password is empty, statType is "0" and isGetNewSessionKey is false, so this goes
		// straight to the query with the current fields.
		callGetTransactionRecord(this, "", beginDate, endDate, queryTradeType, "0", String.valueOf(pageIndex),
				String.valueOf(ROWS_OF_PAGE), false);
	}
	/**
	 * Relays message codes from the listeners to showRunningActivityDialog; the success listener
	 * sends 5 for an invalid session.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("NzY=");
		}

		@Override
		public void handleMessage(Message msg) {
			showRunningActivityDialog(msg.what);
		}
	};

	@Override
	protected void onStart() {
		super.onStart();
		// 从后台回来：设置过手势密码的登录用户先用手势登录
		if (IsShowing) {
			IsShowing = false;
			// Gesture login is opened only for a logged-in account that has a stored gesture
			// password.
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
		// A new ProcessTask runs on every stop; its result decides whether the next onStart asks
		// for gesture login.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new DealDetailListActivityProcessCheckListener(this));
		task.execute();
	}

	/**
	 * Resets the expanded flag and the arrow image whenever the popup closes, however it was
	 * closed.
	 */
	private PopupWindow.OnDismissListener spinerDismissListener = new PopupWindow.OnDismissListener() {
		static {
			ELibrary.getLibrary().i1("NzU=");
		}

		@Override
		public void onDismiss() {
			// 收起筛选：箭头复位
			isDisplayFlg = false;
			iv_right_operate.setImageResource(R.drawable.icon_subtitle_close);
		}
	};

	static void callGetTransactionRecord(DealDetailListActivity activity, String z_password, String beginDate,
			String endDate, String queryTradeType, String statType, String pageIndex, String rowsOfPage,
			boolean isGetNewSessionKey) {
		activity.getTransactionRecord(z_password, beginDate, endDate, queryTradeType, statType, pageIndex,
				rowsOfPage, isGetNewSessionKey);
	}

	// 交易记录查询
	private void getTransactionRecord(String z_password, String beginDate,
			String endDate, String queryTradeType,String statType,
			String pageIndex,String rowsOfPage, boolean isGetNewSessionKey) {
		// With a new session key wanted, the passed arguments are not used. The check-version
		// listener later calls the no-argument getTransactionRecord, which reads the activity's
		// fields again.
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(TRANSACTION_RECORD), errorListener(TRANSACTION_RECORD));
			return;
		}
		requestId = TRANSACTION_RECORD;
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", z_password);
		params.put("beginDate", beginDate);
		params.put("endDate", endDate);
		params.put("queryTradeType", queryTradeType);
		params.put("statType", statType);
		params.put("pageIndex", pageIndex);
		params.put("rowsOfPage", rowsOfPage);
		// The empty TransactionRecordListBean names the reply type. The success listener acts only
		// when the reply's z_funcCode matches this same tag.
		ServerClient.post(Constants.HandleTag.TRANSACTION_RECORD, params, false, new TransactionRecordListBean(),
				successListener(), errorListener(TRANSACTION_RECORD));
	}
	
	static void callQueryBankList(DealDetailListActivity activity, String z_password, boolean isGetNewSessionKey) {
		activity.queryBankList(z_password, isGetNewSessionKey);
	}
	
	private void queryBankList(String z_password, boolean isGetNewSessionKey) {
	}
	

	/**
	 * Each call builds a new listener bound to this activity; flag tells it which request to send
	 * again.
	 */
	private Response.Listener<BaseBean> checkVersionSuccessListener(
			final int flag) {
		return new DealDetailListActivityCheckVersionListener(this, flag);
	}

	private Response.Listener<BaseBean> successListener() {
		return new DealDetailListActivitySuccessListener(this);
	}

	private Response.ErrorListener errorListener(final int flag) {
		return new DealDetailListActivityErrorListener(this, flag);
	}

	static Handler handlerOf(DealDetailListActivity activity) {
		return activity.mHandler;
	}
	
	/**
	 * Codes 5 and 6 show the same relogin dialog with different messages; any other code does
	 * nothing.
	 */
	public void showRunningActivityDialog(int tag) {
		switch (tag) {
		case 5:
		case 6:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage(tag == 5 ? "您停留时间过久，请重新登录" : "请求失败，请重新登录", 16);
			rdialog.setLeftButton("取消", true, new DealDetailListActivityReloginCancelClickListener(this));
			rdialog.setRightButton("重新登录", new DealDetailListActivityReloginClickListener(this));
			// Not cancelable, so the user must pick cancel (leave the screen) or log in again.
			rdialog.setCancelable(false);
			rdialog.show();
			break;
		}
	}
	
}
