package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.adapter.BankCardListAdapter;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.TransactionsBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.MyDetailsListView;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ChooseCardActivity
 * @Description: 选择银行卡
 */
@SuppressLint("HandlerLeak")
public class ChooseCardActivity extends BaseActivity implements
		View.OnClickListener {

	private View view1;
	private View view2;
	private View view3;
	private View view4;
	private LinearLayout addCard;
	// 当前点击的行数
	private int index = 0;

	@SuppressWarnings("unused")
	private int requestId;

	private String tag;

	private ImageView ivBack;
	private TextView title;
	private TextView info;

	private MyDetailsListView listView;
	BankCardListAdapter adapter;
	private MDialog rdialog;

	private SharedPreferencesUtil sp;
	private TextView tvAddCard;

	private MDialog mdialog;

	// 实体类
	private BankCardListBean bankCardListBean = new BankCardListBean();
	/**
	 * These lists start empty rather than null.
	 */
	private List<Object> objectList = new ArrayList<Object>();
	private List<Object> usableObjectList = new ArrayList<Object>();
	private List<BankCardListBean.BankCard> list = new ArrayList<BankCardListBean.BankCard>();
	/**
	 * Starts as an empty string, not null, until an account is chosen.
	 */
	private String transactionsAccount = "";
	// 交易账号实体类
	TransactionsBean transactionsBean = new TransactionsBean();
	/**
	 * Starts empty; filled from the trading-account data in transactionsBean.
	 */
	private List<TransactionsBean.TardingAccountInfo> transactionsList = new ArrayList<TransactionsBean.TardingAccountInfo>();
	// 会话超时提示
	private String message = "您停留时间过久，请重新登录";
	private Intent intent = null;
	/**
	 * Built with the no-argument constructor, so it binds to the looper of the thread that creates
	 * the activity, normally the main thread.
	 */
	private Handler mHandler = new Handler() {
		static {
			// Runs when the anonymous Handler class is first loaded, which is when the first
			// activity instance initialises mHandler.
			ELibrary.getLibrary().i1("NjE=");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};

	// 类加载时交由 ELibrary 处理
	static {
		// Runs once when the class is first loaded, so this ELibrary call always happens before
		// onCreate of any instance.
		ELibrary.getLibrary().i1("ODkx");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}

	private void setTypeface() {
	}

	@Override
	public void findViews() {
	}

	@SuppressLint("InflateParams")
	@Override
	public void init() {
	}

	@Override
	public void addListeners() {
	}

	@Override
	public void onClick(View v) {
	}

	private void showMDialog(String s) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(final int flag) {
		return null;
	}

	private Response.Listener<BaseBean> successListener() {
		return null;

	}

	private Response.ErrorListener errorListener(final int flag) {
		return null;
	}

	public void showRunningActivityDialog(int action) {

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
	 * 查询银行卡列表
	 */
	private void questBankList(Boolean isGetNewSessionKey) {
	}

	/**
	 * 查询交易账户信息
	 */
	private void transactionsMode(final String z_password,
			final String transactionsCode, final String transactionsAccount,
			final String tradeAccountType, final String shareType,
			final boolean isGetNewSessionKey) {
	}

	/**
	 * Takes the same password, code and session-key flag as transactionsMode, but no account or
	 * share type.
	 */
	private void storageMode(final String z_password,
			final String transactionsCode, final Boolean isGetNewSessionKey) {

	}
}
