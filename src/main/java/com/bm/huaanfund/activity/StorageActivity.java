/*
 * Moves an amount from a bound bank card into the savings pot (储蓄罐). On start the screen requests
 * the trading accounts, and when that reply reaches callAccountData it requests the bound cards;
 * separately it requests the work days shown under the amount. Each request builds listeners that
 * carry a flag, so the error listener and the session-key retry in callRepeat know which request
 * to send again. The amount is checked on every edit against the chosen card's per-transaction and
 * per-day limits. Confirm opens the password keyboard, whose callback posts the deposit; on
 * success callDeposited opens StorageSuccessActivity and finishes this screen.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.DepositBean;
import com.bm.huaanfund.bean.IncomeTimeBean;
import com.bm.huaanfund.bean.TransactionsBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.SecurityPasswordEditText;
import com.edog.ELibrary;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 储蓄罐转存
 */
public class StorageActivity extends BaseActivity implements View.OnClickListener {

	// class initialisation through the ELibrary loader
	static {
		ELibrary.getLibrary().i1("OTEx");
	}

	SecurityPasswordEditText editText;
	/**
	 * Becomes true once showDialog has run; showDialog then dismisses an earlier mdialog that is
	 * still showing before building a new one.
	 */
	private Boolean IsDialog = false;
	private EditText inputAmount; // 输入金额
	private Button btnconfirm;
	// 交易账号信息数据
	private TransactionsBean tradingAccountBean = new TransactionsBean();
	/**
	 * Replaced by callAccountData, which stores an empty list when the reply has no detail.
	 */
	private List<TransactionsBean.TardingAccountInfo> list = new ArrayList<TransactionsBean.TardingAccountInfo>();
	private BankCardListBean bankCardListBean = new BankCardListBean();
	/**
	 * Replaced by callBankCards with the same empty-list rule, so the card loop there runs zero
	 * times when there is no detail.
	 */
	private List<BankCardListBean.BankCard> usablebankList = new ArrayList<BankCardListBean.BankCard>();
	private DepositBean depositBean = new DepositBean();
	/**
	 * The card shown and used for the deposit. It stays null until a card reply with at least one
	 * card arrives; confirm refuses while it is null, and checkAmount skips the limits.
	 */
	private BankCardListBean.BankCard bankCard;
	/**
	 * The trading account the chosen card belongs to. It is first taken from the first account,
	 * then replaced by the account returned from the card chooser, or by the first card's account
	 * when no card matches.
	 */
	private String tradeAccount;
	IncomeTimeBean incomeTimeBean = new IncomeTimeBean();
	RelativeLayout rl_accountinfo, rl_bankinfo, rl_error_info;
	EditText mPasswordEditText;
	TextView tv_error_info;
	private TextView title, tv_right_txt;
	private ImageView ivBack;
	Intent intent = null;
	private SharedPreferencesUtil sp;
	private RelativeLayout chooseChannel;
	private CircleImageView cardLogo;
	private TextView bankName;
	private TextView tvTailNumber;
	private TextView dayAmount;
	private TextView onceAmount;
	private TextView accountTimeInfo;
	private Typeface typeFace;
	private TextView tvErrorOne;
	private TextView tvErrorTwo;
	private TextView tvErrorAmount;
	private RelativeLayout errorLayout;
	private TextView tvDayOne;
	private TextView tvTailOne;
	private TextView tvTailTwo;
	private TextView tvOnceOne;
	/**
	 * Parsed by checkAmount, and null when the text is not a number; the deposit and the result
	 * screen send it as text with two decimals.
	 */
	private Double money;
	private int requestId;
	private MDialog mdialog;
	private MDialog rdialog;
	private ImageView del;

	boolean isHideDialog=false;
	InputMethodManager imm;
	/**
	 * Filled by the keyboard callback just before storageMoney posts it.
	 */
	private String password = "";

	/** Request flags: which request a listener answers. */
	static final int TRANSACTIONS_ACCOUNT = 1;
	static final int BANK_CARDS = 2;
	static final int DEPOSIT = 3;
	static final int WORK_DAY = 4;
	/** startActivityForResult code of ChooseCardActivity. */
	static final int CHOOSE_CARD = 10;

	/**
	 * Package-level accessors, so that the separate listener classes can reach this activity's
	 * private members.
	 */
	static MDialog mdialogOf(StorageActivity a) {
		return a.mdialog;
	}

	static MDialog rdialogOf(StorageActivity a) {
		return a.rdialog;
	}

	static Handler handlerOf(StorageActivity a) {
		return a.mHandler;
	}

	static void updateIntent(StorageActivity a, Intent intent) {
		a.intent = intent;
	}

	static Intent intentOf(StorageActivity a) {
		return a.intent;
	}

	static void callShowDialog(StorageActivity a, String message, String code) {
		a.showDialog(message, code);
	}

	/** Sends the request picked by flag again, on the session key just fetched. */
	static void callRepeat(StorageActivity a, int flag) {
		// Every case passes false, so the repeat posts the request itself instead of asking for
		// another key. An unknown flag does nothing.
		switch (flag) {
		case TRANSACTIONS_ACCOUNT:
			a.storageMode("", false);
			break;
		case BANK_CARDS:
			a.bankCardData(false);
			break;
		case DEPOSIT:
			a.storageMoney(false);
			break;
		case WORK_DAY:
			a.incomeTime(a.today(), "2", false);
			break;
		}
	}

	static void callAccountData(StorageActivity a, TransactionsBean bean) {
		a.tradingAccountBean = bean;
		a.list = bean.detail != null ? bean.detail : new ArrayList<TransactionsBean.TardingAccountInfo>();
		// Only the first reply picks an account. Once tradeAccount is set, here or by the card
		// chooser, later replies keep it.
		if (a.tradeAccount == null && !a.list.isEmpty()) {
			a.tradeAccount = a.list.get(0).transactionsAccount;
		}
		// The cards are fetched only after the accounts are in, so callBankCards can look for the
		// card of tradeAccount.
		a.bankCardData(false);
	}

	static void callBankCards(StorageActivity a, BankCardListBean bean) {
		a.bankCardListBean = bean;
		a.usablebankList = bean.detail != null ? bean.detail : new ArrayList<BankCardListBean.BankCard>();
		// Reset so that a card from an earlier reply cannot survive. The loop keeps the last card
		// whose tradeAccount matches.
		a.bankCard = null;
		for (BankCardListBean.BankCard card : a.usablebankList) {
			if (card.tradeAccount != null && card.tradeAccount.equals(a.tradeAccount)) {
				a.bankCard = card;
			}
		}
		// With no match, the first card is used and its account adopted. For example, tradeAccount
		// "A" with cards of accounts "B" and "C" selects the "B" card and sets tradeAccount to
		// "B".
		if (a.bankCard == null && !a.usablebankList.isEmpty()) {
			a.bankCard = a.usablebankList.get(0);
			a.tradeAccount = a.bankCard.tradeAccount;
		}
		a.showCard();
	}

	static void callWorkDay(StorageActivity a, boolean isGetNewSessionKey) {
		a.incomeTime(a.today(), "2", isGetNewSessionKey);
	}

	static void callIncomeTime(StorageActivity a, IncomeTimeBean bean) {
		a.incomeTimeBean = bean;
		// Both dates go through monthDay: a value that does not parse is shown as received, and a
		// null one as empty text.
		a.accountTimeInfo.setText("预计" + a.monthDay(bean.nextWorkDay) + "开始计算收益，"
				+ a.monthDay(bean.TNWorkDay) + "收益到账");
	}

	/** The deposit went through: the result screen shows its dates. */
	static void callDeposited(StorageActivity a, DepositBean bean) {
		// money goes on as text with two decimals, e.g. 100.5 becomes "100.50". finish() takes
		// this form off the back stack.
		a.depositBean = bean;
		a.intent = new Intent(a, StorageSuccessActivity.class);
		a.intent.putExtra("depositBean", bean);
		a.intent.putExtra("money", String.format("%.2f", a.money));
		a.startActivity(a.intent);
		a.finish();
	}

	/** A refusal of the server: on the error line of the screen, or in a dialog for the deposit. */
	static void callRefused(StorageActivity a, BaseBean bean) {
		// Re-enabled here because OnDeltelModified disabled it before posting the deposit.
		a.btnconfirm.setEnabled(true);
		// A deposit refusal opens a dialog whose confirm listener receives the refusal code;
		// refusals of the other requests go to the error line.
		if (Constants.HandleTag.DEPOSIT.equals(bean.z_funcCode)) {
			a.showDialog(bean.msg, bean.code);
		} else {
			a.tv_error_info.setText(bean.msg);
			a.rl_error_info.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views must be found before init, which writes to them and starts the account and
		// work-day requests.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_storage);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {
		title = (TextView) findViewById(R.id.tv_top_title);
		ivBack = (ImageView) findViewById(R.id.iv_back_operate);
		tv_right_txt = (TextView) findViewById(R.id.tv_right_txt);
		rl_accountinfo = (RelativeLayout) findViewById(R.id.rl_accountinfo);
		rl_bankinfo = (RelativeLayout) findViewById(R.id.rl_bankinfo);
		chooseChannel = (RelativeLayout) findViewById(R.id.rl_choose_card);
		cardLogo = (CircleImageView) findViewById(R.id.card_logo);
		bankName = (TextView) findViewById(R.id.bank_name);
		tvTailOne = (TextView) findViewById(R.id.tv_1);
		tvTailNumber = (TextView) findViewById(R.id.tv_tailnumber);
		tvTailTwo = (TextView) findViewById(R.id.tv_2);
		tvOnceOne = (TextView) findViewById(R.id.tv_one);
		onceAmount = (TextView) findViewById(R.id.once_amount);
		tvDayOne = (TextView) findViewById(R.id.tv_two);
		dayAmount = (TextView) findViewById(R.id.day_amount);
		inputAmount = (EditText) findViewById(R.id.edit_input);
		del = (ImageView) findViewById(R.id.iv_del);
		errorLayout = (RelativeLayout) findViewById(R.id.rl_error);
		tvErrorOne = (TextView) findViewById(R.id.tv_error_1);
		tvErrorAmount = (TextView) findViewById(R.id.tv_error_amount);
		tvErrorTwo = (TextView) findViewById(R.id.tv_error_2);
		rl_error_info = (RelativeLayout) findViewById(R.id.rl_error_info);
		tv_error_info = (TextView) findViewById(R.id.tv_error_info);
		accountTimeInfo = (TextView) findViewById(R.id.date_account);
		btnconfirm = (Button) findViewById(R.id.btn_confirm);
	}

	@Override
	public void init() {
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		title.setText("转入");
		inputAmount.addTextChangedListener(new TextChangeWatcher(1));
		setTypeface();
		// The account-then-card chain and the work-day request run independently of each other.
		questAccountData();
		incomeTime(today(), "2", false);
	}

	@Override
	public void addListeners() {
		ivBack.setOnClickListener(this);
		chooseChannel.setOnClickListener(this);
		del.setOnClickListener(this);
		btnconfirm.setOnClickListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 点空白处收起软键盘
		if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		// Returning false leaves the touch unconsumed.
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back_operate:
			finish();
			break;
		case R.id.rl_choose_card:
			intent = new Intent();
			intent.setClassName(this, "com.bm.huaanfund.activity.ChooseCardActivity");
			// The chooser gets the current account; the account it returns is handled in
			// onActivityResult.
			intent.putExtra("transactionsAccount", tradeAccount);
			startActivityForResult(intent, CHOOSE_CARD);
			break;
		case R.id.iv_del:
			// Clearing fires TextChangeWatcher, which hides the delete icon and both error areas.
			inputAmount.setText("");
			break;
		case R.id.btn_confirm:
			// The checks run in order: card chosen, amount not empty, amount valid and within
			// limits. The first failure shows its message and stops before the keyboard opens.
			rl_error_info.setVisibility(View.GONE);
			if (bankCard == null) {
				tv_error_info.setText("请选择银行卡");
				rl_error_info.setVisibility(View.VISIBLE);
				return;
			}
			if (TextUtils.isEmpty(inputAmount.getText().toString().trim())) {
				tv_error_info.setText("请输入转入金额");
				rl_error_info.setVisibility(View.VISIBLE);
				return;
			}
			if (!checkAmount()) {
				return;
			}
			// The password collected by this popup arrives in onModifyListener; codes posted to
			// mHandler go to showRunningActivityDialog.
			setShowKeyboardDialog(this);
			mHPopupWindow.setHandler(mHandler);
			mHPopupWindow.setOnModifyListener(onModifyListener);
			break;
		}
	}

	/**
	 * 金额不能为 0，不能超过卡的单笔和单日限额：超过时在错误行上显示限额
	 */
	private boolean checkAmount() {
		errorLayout.setVisibility(View.GONE);
		String text = inputAmount.getText().toString().trim();
		try {
			// BigDecimal throws NumberFormatException for text such as "." or "1.2.3", which sets
			// money to null and shows the invalid-amount message.
			money = new BigDecimal(text).doubleValue();
		} catch (NumberFormatException e) {
			money = null;
		}
		if (money == null || money <= 0) {
			tvErrorOne.setText("请输入正确的转入金额");
			tvErrorAmount.setText("");
			tvErrorTwo.setText("");
			errorLayout.setVisibility(View.VISIBLE);
			return false;
		}
		// The per-transaction limit is checked first, so an amount above both limits reports that
		// one. For example, 6000 against limits 5000 and 50000 fails here and shows "5000".
		if (bankCard != null && exceeds(money, bankCard.limitPerTrans)) {
			tvErrorOne.setText("超过该卡单笔限额");
			tvErrorAmount.setText(bankCard.limitPerTrans);
			tvErrorTwo.setText("元");
			errorLayout.setVisibility(View.VISIBLE);
			return false;
		}
		if (bankCard != null && exceeds(money, bankCard.limitPerDay)) {
			tvErrorOne.setText("超过该卡单日限额");
			tvErrorAmount.setText(bankCard.limitPerDay);
			tvErrorTwo.setText("元");
			errorLayout.setVisibility(View.VISIBLE);
			return false;
		}
		return true;
	}

	/**
	 * An empty or null limit counts as no limit. Otherwise only a strictly greater amount fails,
	 * so an amount equal to the limit passes.
	 */
	private static boolean exceeds(double amount, String limit) {
		return !TextUtils.isEmpty(limit) && amount > Double.parseDouble(limit);
	}

	/** 显示选中的银行卡：银行、logo、尾号、单笔与单日限额 */
	private void showCard() {
		if (bankCard == null) {
			return;
		}
		bankName.setText(bankCard.bankName);
		String account = bankCard.bankAccount == null ? "" : bankCard.bankAccount;
		// Only the last four characters are shown, e.g. "123456789" shows "6789"; an account of
		// four or fewer characters is shown whole.
		tvTailNumber.setText(account.length() > 4 ? account.substring(account.length() - 4) : account);
		onceAmount.setText(bankCard.limitPerTrans);
		dayAmount.setText(bankCard.limitPerDay);
		if (!TextUtils.isEmpty(bankCard.logoUrl)) {
			// The logo is loaded through the app's Volley ImageLoader; 0 for both resource ids
			// sets no default or error image.
			App.getInstance().mImageLoader.get(bankCard.logoUrl, ImageLoader.getImageListener(cardLogo, 0, 0));
		}
		// An amount already typed is checked again against the new card's limits.
		if (!TextUtils.isEmpty(inputAmount.getText().toString().trim())) {
			checkAmount();
		}
	}

	private String today() {
		// Today's date in the yyyyMMdd form that the work-day query takes.
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	/** yyyyMMdd → MM-dd */
	private String monthDay(String day) {
		try {
			// Converts yyyyMMdd to MM-dd. Unparsable text is returned unchanged, and null becomes
			// empty text.
			return new SimpleDateFormat("MM-dd").format(new SimpleDateFormat("yyyyMMdd").parse(day));
		} catch (ParseException e) {
			return day;
		} catch (NullPointerException e) {
			return "";
		}
	}

	private void setTypeface() {
		// Without an app typeface the default font stays.
		if (App.typeFace == null) {
			return;
		}
		title.setTypeface(App.typeFace);
		bankName.setTypeface(App.typeFace);
		inputAmount.setTypeface(App.typeFace);
		accountTimeInfo.setTypeface(App.typeFace);
		btnconfirm.setTypeface(App.typeFace);
	}

	/**
	 * 密码编辑回调监听
	 */
	private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {

		static {
			ELibrary.getLibrary().i1("NTky");
		}

		@Override
		public void OnDeltelModified(String password) {
			// Stored before the popup is released, because storageMoney reads the field. Confirm
			// stays disabled so that it cannot post the deposit twice, until callRefused
			// re-enables it.
			StorageActivity.this.password = password;
			if (mHPopupWindow != null) {
				mHPopupWindow.dismiss();
				mHPopupWindow = null;
			}
			btnconfirm.setEnabled(false);
			storageMoney(false);
		}
	};
    @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		static {
			ELibrary.getLibrary().i1("MTgy");
		}

		@Override
		public void handleMessage(Message msg) {
			// The message code selects the dialog; StorageErrorListener sends 8 after a failed
			// deposit.
			showRunningActivityDialog(msg.what);
		}
	};

	private void showDialog(String msessage, String code) {
		// Keeps at most one prompt: the earlier one is dismissed before mdialog is replaced.
		if (IsDialog && mdialog != null && mdialog.isShowing()) {
			mdialog.dismiss();
		}
		IsDialog = true;
		mdialog = new MDialog(this, true);
		mdialog.setTitle("提示");
		mdialog.setMessage(msessage, 16);
		mdialog.setLeftButton("取消", false, null);
		mdialog.setRightButton("确定", new StorageDialogConfirmClickListener(this, code));
		mdialog.setCancelable(false);
		mdialog.show();
	}

	/**
	 * 交易账号信息查询
	 */
	private void questAccountData() {
		// Starts the account-then-card chain with an empty password.
		storageMode("", false);
	}

	public void showRunningActivityDialog(int tag) {
		switch (tag) {
		// 5 asks for a new login, and its cancel closes the screen; 8 reports the server down, and
		// its confirm also closes the screen.
		case 5:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage("您停留时间过久，请重新登录", 16);
			rdialog.setLeftButton("取消", true, new StorageReloginCancelClickListener(this));
			rdialog.setRightButton("重新登录", new StorageReloginClickListener(this));
			rdialog.setCancelable(false);
			rdialog.show();
			break;
		case 8:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage(getString(R.string.general_server_down), 16);
			rdialog.setLeftButton("取消", false, null);
			rdialog.setRightButton("确定", new StorageServerDownConfirmClickListener(this));
			rdialog.setCancelable(false);
			rdialog.show();
			break;
		default:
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
			// Cleared first, so gesture login opens at most once per return.
			// StorageProcessCheckListener sets this flag after the check started in onStop.
			IsShowing = false;
			if (LoginBean.loginAccount != null
					&& !TextUtils.isEmpty(sp.getStringByKey(Constants.GESTURE_PASSWORD))) {
				intent = new Intent(this, GestureLoginActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mdialog != null && mdialog.isShowing()) {
			mdialog.dismiss();
		}
		// A fresh ProcessTask runs on every stop; its result goes to StorageProcessCheckListener.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new StorageProcessCheckListener(this));
		task.execute();
	}

	private void storageMode(String z_password,Boolean isGetNewSessionKey) {
		// With true, only a new session key is fetched. StorageCheckVersionListener stores the
		// key, and callRepeat calls this method again with false.
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(TRANSACTIONS_ACCOUNT), errorListener(TRANSACTIONS_ACCOUNT));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", z_password);
		params.put("transactionsCode", "022");
		ServerClient.post(Constants.HandleTag.TRANSACTIONS_ACCOUNT, params, false, new TransactionsBean(), successListener(),
				errorListener(TRANSACTIONS_ACCOUNT));
	}

	/**
	 * 绑定卡数据
	 */
	private void bankCardData(Boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(BANK_CARDS), errorListener(BANK_CARDS));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		ServerClient.post(Constants.HandleTag.MONEY_BANK_CARDS, params, false, new BankCardListBean(), successListener(),
				errorListener(BANK_CARDS));
	}

	/**
	 * 储蓄罐充值
	 */
	private void storageMoney(Boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(DEPOSIT), errorListener(DEPOSIT));
			return;
		}
		// Only the deposit shows a progress dialog; StorageErrorListener stops it on failure.
		mDialogHelper.startProgressDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", password);
		params.put("transactionsAccount", tradeAccount);
		params.put("bankAccount", bankCard.bankAccount);
		// Two decimals, e.g. 12.3 is sent as "12.30".
		params.put("amount", String.format("%.2f", money));
		ServerClient.post(Constants.HandleTag.DEPOSIT, params, false, new DepositBean(), successListener(),
				errorListener(DEPOSIT));
	}

	/**
	 * 合作方收益后日期查询
	 */
	private void incomeTime(String queryWorkDay, String intervalDays, Boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(WORK_DAY), errorListener(WORK_DAY));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("queryWorkDay", queryWorkDay);
		params.put("intervalDays", intervalDays);
		ServerClient.post(Constants.HandleTag.WORK_DAY, params, false, new IncomeTimeBean(), successListener(),
				errorListener(WORK_DAY));
	}

	/**
	 * A new listener is built for each request so that it carries that request's flag.
	 */
	private Response.Listener<BaseBean> checkVersionSuccessListener(
			int flag) {
		return new StorageCheckVersionListener(this, flag);
	}

	private Response.Listener<BaseBean> successListener() {
		return new StorageResponseListener(this);
	}

	private Response.ErrorListener errorListener(int flag) {
		return new StorageErrorListener(this, flag);
	}

	/**
	 * 选卡页返回选中卡的交易账号：重新取绑定卡，显示那张卡
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK reply with a non-empty account changes the card, so cancelling the chooser
		// keeps the current one. Refetching the cards lets callBankCards pick the card of the new
		// account.
		if (requestCode == CHOOSE_CARD && resultCode == RESULT_OK && data != null
				&& !TextUtils.isEmpty(data.getStringExtra("transactionsAccount"))) {
			tradeAccount = data.getStringExtra("transactionsAccount");
			bankCardData(false);
		}
	}

	private class TextChangeWatcher implements TextWatcher {
		/**
		 * Only index 1 is acted on, the value init registers.
		 */
		private int index;

		static {
			ELibrary.getLibrary().i1("MTg3");
		}

		public TextChangeWatcher(int index) {
			this.index = index;
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (index != 1) {
				return;
			}
			del.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
			rl_error_info.setVisibility(View.GONE);
			// 最多两位小数
			String text = s.toString();
			int dot = text.indexOf('.');
			// Cuts the amount to two decimals. In "12.345" the dot is at 2 and the length is 6;
			// 6−2=4>3, so the text from index 5 is deleted, giving "12.34". The delete runs this
			// method again on the shorter text, which then does the check, so this call returns.
			if (dot >= 0 && text.length() - dot > 3) {
				s.delete(dot + 3, s.length());
				return;
			}
			// Empty text hides the limit error without parsing.
			if (text.trim().length() == 0) {
				errorLayout.setVisibility(View.GONE);
				return;
			}
			checkAmount();
		}

		@Override
		public void beforeTextChanged(CharSequence text, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence text, int start, int before, int count) {
		}
	}

}
