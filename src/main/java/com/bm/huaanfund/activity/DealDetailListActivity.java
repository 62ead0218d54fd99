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

import com.android.volley.Response;
import com.bm.huaanfund.adapter.AbstractSpinerAdapter;
import com.bm.huaanfund.adapter.DealDetailAdapter;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.TransactionRecordListBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.SpinerPopWindow;
import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/***
 * 交易明细列表界面
 * 
 */
@SuppressLint("HandlerLeak")
public class DealDetailListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AbstractSpinerAdapter.IOnItemSelectListener {
	private boolean IsShow;
	private Button btn_01;
	private Button btn_02;
	private Button btn_03;
	private ImageView iv_01;
	private ImageView iv_02;
	private ImageView iv_03;
	private ImageView iv_back_operate;
	private TextView tv_top_title;

	private ImageView iv_right_operate, iv_right_operate3;
	private Context mContext;
	private PullToRefreshListView mListView;
	private DealDetailAdapter mAdapter;
	// 弹出框
	private SpinerPopWindow mSpinerPopWindow;
	private MDialog mdialog;
	private MDialog rdialog;
	private int requestId;
	private RelativeLayout rl_head;
	private SharedPreferencesUtil sp;
	private TextView tv_01;
	private TextView tv_02;
	private TextView tv_03;
	private View view_02;
	/**
	 * Insertion-ordered, so iterating nameList yields entries in the order they were put, not
	 * sorted by key.
	 */
	private LinkedHashMap<String, String> nameList = new LinkedHashMap<String, String>();

	private boolean isDisplayFlg = false;// 是否展开标记
	private boolean mbDisplayFlg = false;// 是否展开标记
	private List<String> list = new ArrayList<String>();

	private Intent intent = null;
	/**
	 * Both dates start as empty strings rather than null, so the accessors return "" until a date
	 * is set.
	 */
	private String beginDate="",endDate="";
	/**
	 * Starts at 0; updatePageIndex stores any value without checking it, negatives included.
	 */
	private int pageIndex=0;
	private String queryTradeType="";
	TransactionRecordListBean transactionRecordListBean=null;
	 /**
	  * Created once here; detail, transactionsAccountDetail and bankList stay null until something
	  * assigns them.
	  */
	 ArrayList<TransactionRecordListBean.TransactionRecordBean> arrayList=new ArrayList<TransactionRecordListBean.TransactionRecordBean>();
	 List<TransactionRecordListBean.TransactionRecordBean> detail=null;
	 List<TransactionRecordListBean.TransactionRecordDetailBean> transactionsAccountDetail=null;
	 /**
	  * Non-null at construction, but updateBankCardListBean can replace it with any value, null
	  * included.
	  */
	 private BankCardListBean bankCardListBean=new BankCardListBean();
	 List<BankCardListBean.BankCard> bankList=null;
	 List<IdTypeListBeen.IdTypeBeen> IdTypeList=new ArrayList<IdTypeListBeen.IdTypeBeen>();
	private int num = 0;
	
	/**
	 * Built by a field initializer, so this anonymous class and its static block are first
	 * initialized when the first activity instance is constructed.
	 */
	private PullToRefreshBase.OnRefreshListener2<ListView> onRefresh = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		static {
			ELibrary.getLibrary().i1("NTI1");
		}

		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		}
	};

	static {
		// Runs once when DealDetailListActivity is initialized, before any instance is built or
		// any static accessor here is called.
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

	/**
	 * Package-private so the listener classes in this package can flip the flag; the old value is
	 * not checked.
	 */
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

	/**
	 * Stores the reference as given; intentOf returns null until this or the activity sets it.
	 */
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

	/**
	 * No updater exists for queryTradeType, endDate, requestId or num, so outside classes can read
	 * them but only the activity changes them.
	 */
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void findViews() {
	}

	@Override
	public void init() {
	}

	private void getData() {

	}

	@Override
	public void addListeners() {
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Selection callback from the spinner adapter; separate from the list-row onItemClick below,
	 * which also gets the view and row id.
	 */
	@Override
	public void onItemClick(int pos) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	protected void onResume() {
	}

	/**
	 * Lets the listeners show the message and code dialog without access to the private method.
	 */
	static void callShowDialg(DealDetailListActivity activity, String message, String code) {
		activity.showDialg(message, code);
	}

	private void showDialg(String message, String code) {
	}

private void getQueryBankList(){
}

	/**
	 * No-argument form; the overload further down takes every request parameter as a string.
	 */
	static void callGetTransactionRecord(DealDetailListActivity activity) {
		activity.getTransactionRecord();
	}

	/**
	 * 获取交易记录列表
	 */
	private void getTransactionRecord() {
	}
	/**
	 * Created with no Looper argument during construction, so it binds to the looper of the thread
	 * building the activity; the anonymous class keeps the activity referenced.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("NzY=");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};

	@Override
	protected void onStart() {
	}

	@Override
	protected void onStop() {
	}

	/**
	 * One instance per activity, created with it and used for every spinner dismissal.
	 */
	private PopupWindow.OnDismissListener spinerDismissListener = new PopupWindow.OnDismissListener() {
		static {
			ELibrary.getLibrary().i1("NzU=");
		}

		@Override
		public void onDismiss() {
		}
	};

	/**
	 * pageIndex and rowsOfPage are strings here, so callers convert the int fields, e.g. pageIndex
	 * 0 becomes "0".
	 */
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
	}
	
	/**
	 * Forwards to the private queryBankList for classes that cannot call it directly.
	 */
	static void callQueryBankList(DealDetailListActivity activity, String z_password, boolean isGetNewSessionKey) {
		activity.queryBankList(z_password, isGetNewSessionKey);
	}
	
	private void queryBankList(String z_password, boolean isGetNewSessionKey) {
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

	/**
	 * Returns the activity's own handler so listeners post to the same looper.
	 */
	static Handler handlerOf(DealDetailListActivity activity) {
		return activity.mHandler;
	}
	
	public void showRunningActivityDialog(int tag) {
	}
	
}
