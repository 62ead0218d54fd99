/*
 * Shows the user's bank cards and lets the user pick one for a deposit or a withdrawal, then
 * returns the choice to the caller. init asks the server for the card list. The reply is routed by
 * funcCode in ChooseCardResponseListener and stored by callBankList, which then asks for the
 * trading accounts valid for the mode that the caller's tag selects. callTransactions marks each
 * card whose trade account is among those accounts as usable. A tap on a usable row sets the
 * result and finishes the screen, while a tap on an unusable one only shows a toast. The listener
 * classes of this package reach the private state through the static call* bridges, and a request
 * made with a new session key first fetches the key and then repeats itself.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.R;
import com.bm.huaanfund.adapter.BankCardListAdapter;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.TransactionsBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.MyDetailsListView;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: ChooseCardActivity
 * @Description: 选择银行卡
 */
@SuppressLint("HandlerLeak")
public class ChooseCardActivity extends BaseActivity implements
		View.OnClickListener {

	private View view1;
	private View view2;
	/**
	 * view3 is the only one of these views changed here: it is shown only when no listed card is
	 * usable, see callTransactions.
	 */
	private View view3;
	private View view4;
	private LinearLayout addCard;
	// 当前点击的行数
	private int index = 0;

	@SuppressWarnings("unused")
	private int requestId;

	/**
	 * The caller's "tag" extra. TAG_TAKEOUT selects the withdrawal code, and any other value, null
	 * included, selects the deposit code.
	 */
	private String tag;

	private ImageView ivBack;
	private TextView title;
	private TextView info;

	private MyDetailsListView listView;
	BankCardListAdapter adapter;
	/**
	 * Built in init with mHandler, whose handleMessage calls rdialog.trun on COMFIRMTIME. It also
	 * shows the error listener's reports.
	 */
	private MDialog rdialog;

	private SharedPreferencesUtil sp;
	private TextView tvAddCard;

	/**
	 * Session-timeout dialog, created anew by each showMDialog call and dismissed through
	 * callDismissMDialog.
	 */
	private MDialog mdialog;

	// 实体类
	private BankCardListBean bankCardListBean = new BankCardListBean();
	/**
	 * Every listed card in the order of the last reply. A tapped row's position is used as an
	 * index into this list, the one handed to the adapter.
	 */
	private List<Object> objectList = new ArrayList<Object>();
	/**
	 * The subset of objectList whose trade account appears in transactionsList. Only these cards
	 * can be chosen.
	 */
	private List<Object> usableObjectList = new ArrayList<Object>();
	/**
	 * Cards from the last card-list reply, kept so that the later trading-account reply can be
	 * matched against them.
	 */
	private List<BankCardListBean.BankCard> list = new ArrayList<BankCardListBean.BankCard>();
	/**
	 * Trade account of the current choice, handed to the adapter. It stays empty unless the caller
	 * passes the RESULT_TRANSACTIONS_ACCOUNT extra or a row is chosen.
	 */
	private String transactionsAccount = "";
	// 交易账号实体类
	TransactionsBean transactionsBean = new TransactionsBean();
	/**
	 * Accounts from the last trading-account reply, cleared and refilled on each reply.
	 */
	private List<TransactionsBean.TardingAccountInfo> transactionsList = new ArrayList<TransactionsBean.TardingAccountInfo>();
	// 会话超时提示
	private String message = "您停留时间过久，请重新登录";
	/**
	 * Holds the launching intent in init, then is overwritten by the add-card intent and the
	 * result intent.
	 */
	private Intent intent = null;
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("NjE=");
		}

		@Override
		public void handleMessage(Message msg) {
			// Only COMFIRMTIME is handled; any other message is dropped.
			if (msg.what == ShareDatas.COMFIRMTIME) {
				rdialog.trun();
			}
		}
	};

	// 类加载时交由 ELibrary 处理
	static {
		ELibrary.getLibrary().i1("ODkx");
	}

	/** The caller's mode (extra "tag"): a withdrawal; any other value is a deposit. */
	public static final String TAG_TAKEOUT = "takeout";
	public static final String TAG_STORAGE = "storage";
	/** The result extras: the chosen card, its trading account and its row. */
	public static final String RESULT_BANK_CARD = "bankCard";
	public static final String RESULT_TRANSACTIONS_ACCOUNT = "transactionsAccount";
	public static final String RESULT_INDEX = "index";
	/**
	 * Shares the value 1 with QUEST_BANK_LIST, but the two are checked in different places: this
	 * one in onActivityResult, the other in callRequest.
	 */
	private static final int REQUEST_ADD_CARD = 1;
	/** The requests of this screen, handed to the listeners. */
	private static final int QUEST_BANK_LIST = 1;
	/**
	 * Any flag other than QUEST_BANK_LIST, this one included, repeats the trading-account request
	 * in callRequest.
	 */
	private static final int TRANSACTIONS_MODE = 2;
	/**
	 * Sent as transactionsCode: 022 by storageMode for a deposit, 024 by transactionsMode for a
	 * withdrawal.
	 */
	private static final String DEPOSIT_CODE = "022";
	private static final String WITHDRAW_CODE = "024";

	/** Repeats the request picked by flag. */
	static void callRequest(ChooseCardActivity a, int flag, boolean isGetNewSessionKey) {
		// Flag 2 with tag "takeout" sends transactionsMode with code 024 and empty password,
		// account, account type and share type. Flag 2 with a null tag sends storageMode with 022,
		// because equals is called on the constant and a null tag falls to the deposit branch.
		if (flag == QUEST_BANK_LIST) {
			a.questBankList(isGetNewSessionKey);
		} else if (TAG_TAKEOUT.equals(a.tag)) {
			a.transactionsMode("", WITHDRAW_CODE, "", "", "", isGetNewSessionKey);
		} else {
			a.storageMode("", DEPOSIT_CODE, isGetNewSessionKey);
		}
	}

	/** The cards: then which of them can be used for this deposit or withdrawal. */
	static void callBankList(ChooseCardActivity a, BankCardListBean bean) {
		// The list is cleared before it is refilled, so a repeated request after adding a card
		// replaces the cards instead of appending. A null detail leaves the list empty.
		a.bankCardListBean = bean;
		a.list.clear();
		if (bean.detail != null) {
			a.list.addAll(bean.detail);
		}
		// The usable-card check needs these cards, so the trading-account request starts only
		// after the card list has arrived.
		callRequest(a, TRANSACTIONS_MODE, false);
	}

	/** The usable trading accounts: the list shows every card, the usable ones can be chosen. */
	static void callTransactions(ChooseCardActivity a, TransactionsBean bean) {
		a.transactionsBean = bean;
		a.transactionsList.clear();
		if (bean.detail != null) {
			a.transactionsList.addAll(bean.detail);
		}
		// Both lists are rebuilt from scratch. A card whose tradeAccount matches two returned
		// accounts is added to usableObjectList twice.
		a.objectList.clear();
		a.usableObjectList.clear();
		for (BankCardListBean.BankCard card : a.list) {
			a.objectList.add(card);
			for (TransactionsBean.TardingAccountInfo info : a.transactionsList) {
				// Matching is by exact string equality of the account's transactionsAccount
				// against the card's tradeAccount.
				if (info.transactionsAccount.equals(card.tradeAccount)) {
					a.usableObjectList.add(card);
				}
			}
		}
		// A new adapter is built on every reply.
		a.adapter = new BankCardListAdapter(a, a.objectList, a.usableObjectList, a.transactionsAccount);
		a.listView.setAdapter(a.adapter);
		// With three cards and one matching account, two rows are unusable and view3 stays hidden.
		// With no match, view3 is shown.
		a.view3.setVisibility(a.usableObjectList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/** A row: a usable card is returned to the caller. */
	static void callChoose(ChooseCardActivity a, int position) {
		// Every card has a row, so unusable rows can be tapped; membership in usableObjectList
		// decides whether the tap is rejected here.
		Object item = a.objectList.get(position);
		if (!a.usableObjectList.contains(item)) {
			a.showToast("该银行卡暂不可用");
			return;
		}
		BankCardListBean.BankCard card = (BankCardListBean.BankCard) item;
		a.index = position;
		a.transactionsAccount = card.tradeAccount;
		// The adapter is told the new row before the result extras (card, trade account, position)
		// are set with RESULT_OK and the screen closes.
		a.adapter.setCurrent(position, card.tradeAccount);
		a.intent = new Intent();
		a.intent.putExtra(RESULT_BANK_CARD, card);
		a.intent.putExtra(RESULT_TRANSACTIONS_ACCOUNT, card.tradeAccount);
		a.intent.putExtra(RESULT_INDEX, position);
		a.setResult(RESULT_OK, a.intent);
		a.finish();
	}

	static void callAddCard(ChooseCardActivity a) {
		// The card list is requested again only when the add-card screen returns RESULT_OK, see
		// onActivityResult.
		a.intent = new Intent(a, BankAddCardActivity.class);
		a.startActivityForResult(a.intent, REQUEST_ADD_CARD);
	}

	static void callShowMDialog(ChooseCardActivity a) {
		a.showMDialog(a.message);
	}

	static void callDismissMDialog(ChooseCardActivity a) {
		a.mdialog.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_card);
		// findViews must run first because init writes into title and info. addListeners needs the
		// views that findViews looks up.
		findViews();
		init();
		addListeners();
	}

	private void setTypeface() {
		// The font is loaded from assets; findViews calls this after info and tvAddCard have been
		// found.
		Typeface typeFace = Typeface.createFromAsset(getAssets(), ShareDatas.typeface_path);
		info.setTypeface(typeFace);
		tvAddCard.setTypeface(typeFace);
	}

	@Override
	public void findViews() {
		ivBack = (ImageView) findViewById(R.id.iv_back_operate);
		title = (TextView) findViewById(R.id.tv_top_title);
		info = (TextView) findViewById(R.id.tv_info);
		listView = (MyDetailsListView) findViewById(R.id.listview);
		addCard = (LinearLayout) findViewById(R.id.ll_btn);
		tvAddCard = (TextView) findViewById(R.id.tv_add_card);
		view1 = findViewById(R.id.view_1);
		view2 = findViewById(R.id.view_2);
		view3 = findViewById(R.id.view_3);
		view4 = findViewById(R.id.view_4);
		setTypeface();
	}

	@SuppressLint("InflateParams")
	@Override
	public void init() {
		title.setText("选择银行卡");
		sp = new SharedPreferencesUtil(this);
		// rdialog gets mHandler, and mHandler in turn calls rdialog.trun on COMFIRMTIME, so
		// rdialog must exist before any such message arrives.
		rdialog = new MDialog(this, mHandler);
		intent = getIntent();
		tag = intent.getStringExtra("tag");
		if (intent.getStringExtra(RESULT_TRANSACTIONS_ACCOUNT) != null) {
			transactionsAccount = intent.getStringExtra(RESULT_TRANSACTIONS_ACCOUNT);
		}
		info.setText(TAG_TAKEOUT.equals(tag) ? "请选择转出资金到账的银行卡" : "请选择转入资金的银行卡");
		// Starts the chain that first fetches the card list and then the trading accounts.
		questBankList(false);
	}

	@Override
	public void addListeners() {
		// Clicks go to separate listener classes, not to onClick below, which handles the same two
		// ids.
		ivBack.setOnClickListener(new ChooseCardBackClickListener(this));
		addCard.setOnClickListener(new ChooseCardAddCardClickListener(this));
		listView.setOnItemClickListener(new ChooseCardItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back_operate) {
			finish();
		} else if (v.getId() == R.id.ll_btn) {
			callAddCard(this);
		}
	}

	/** 会话超时：取消或重新登录 */
	private void showMDialog(String s) {
		mdialog = new MDialog(this, true);
		mdialog.setTitle("提示");
		mdialog.setMessage(s, 16);
		mdialog.setLeftButton("取消", true, new ChooseCardLoginCancelClickListener(this));
		mdialog.setRightButton("重新登录", new ChooseCardReloginClickListener(this));
		mdialog.setCancelable(false);
		mdialog.show();
	}

	/** A card was added: the list is asked again. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled add-card screen leaves the current list as it is.
		if (requestCode == REQUEST_ADD_CARD && resultCode == RESULT_OK) {
			questBankList(false);
		}
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(final int flag) {
		return new ChooseCardCheckVersionSuccessListener(this, flag);
	}

	private Response.Listener<BaseBean> successListener() {
		return new ChooseCardResponseListener(this);

	}

	private Response.ErrorListener errorListener(final int flag) {
		return new ChooseCardErrorListener(this, flag);
	}

	public void showRunningActivityDialog(int action) {
		rdialog.showDialog(action, "");
	}

	/**
	 * ChooseCardErrorListener uses this to show a network failure with its message;
	 * showRunningActivityDialog passes an empty message instead.
	 */
	static void callShowRunningActivityDialog(ChooseCardActivity a, int action, String message) {
		a.rdialog.showDialog(action, message);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A new ProcessTask is started on every stop. Its listener raises BaseActivity.IsShowing
		// when the check reports TRUE.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new ChooseCardProcessCheckListener(this));
		task.execute();
	}

	/**
	 * 查询银行卡列表
	 */
	private void questBankList(Boolean isGetNewSessionKey) {
		// When a new session key is wanted, only the key is fetched here; its success listener
		// repeats this request with false.
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(QUEST_BANK_LIST), errorListener(QUEST_BANK_LIST));
			return;
		}
		ServerClient.post(Constants.HandleTag.BANK_CARD_LIST, new HashMap<String, String>(), false, new BankCardListBean(),
				successListener(), errorListener(QUEST_BANK_LIST));
	}

	/**
	 * 查询交易账户信息
	 */
	private void transactionsMode(final String z_password,
			final String transactionsCode, final String transactionsAccount,
			final String tradeAccountType, final String shareType,
			final boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(TRANSACTIONS_MODE), errorListener(TRANSACTIONS_MODE));
			return;
		}
		// All five parameters are sent; callRequest passes every one empty except
		// transactionsCode.
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", z_password);
		params.put("transactionsCode", transactionsCode);
		params.put("transactionsAccount", transactionsAccount);
		params.put("tradeAccountType", tradeAccountType);
		params.put("shareType", shareType);
		ServerClient.post(Constants.HandleTag.TRANSACTIONS_MODE, params, false, new TransactionsBean(), successListener(),
				errorListener(TRANSACTIONS_MODE));
	}

	/**
	 * The deposit variant sends just the password and the code. Its session-key retry also uses
	 * TRANSACTIONS_MODE, so callRequest picks the deposit or withdrawal branch again from tag.
	 */
	private void storageMode(final String z_password,
			final String transactionsCode, final Boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(TRANSACTIONS_MODE), errorListener(TRANSACTIONS_MODE));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", z_password);
		params.put("transactionsCode", transactionsCode);
		ServerClient.post(Constants.HandleTag.TRANSACTIONS_MODE, params, false, new TransactionsBean(), successListener(),
				errorListener(TRANSACTIONS_MODE));
	}
}
