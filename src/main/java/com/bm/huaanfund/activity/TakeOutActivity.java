/*
 * Moves money from the customer's fund account to a bound bank card. On start it posts the
 * trading-account query; that answer posts the bank-card query, and the card whose tradeAccount
 * matches transactionsAccount (or else the first card) fills in the bank name, logo and limits.
 * Confirm checks the amount on the device, then posts a transaction check; its answer opens a
 * confirmation dialog. After the dynamic-password check passes, the keyboard popup's listener
 * posts the withdrawal with the typed password. Every request shares one success listener, so
 * callAnswer branches on the answer's z_funcCode; callRefused handles refusals, and callRepeat
 * resends a request by flag once a new session key is fetched.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.bm.huaanfund.bean.DynamicPwdBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.TransactionsBean;
import com.bm.huaanfund.bean.TransactionsCheckBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint suppression covers mHandler, an anonymous Handler subclass that keeps an implicit
 * reference to this activity.
 */
@SuppressLint("HandlerLeak")
public class TakeOutActivity extends BaseActivity implements View.OnClickListener {
	static{ELibrary.getLibrary().i1("OTEz");}
	private ImageView back;
	private TextView info;
	private TextView title;
	private TextView bankName;// 银行名字
	private TextView UsableNumber;// 最大份额
	private Button btnAllTakeOut;// 全部取出
	private String openFlag;
	private TextView tvDate;
	private RelativeLayout bankNameLayout;
	private CircleImageView iv_logo;
	private TextView modeName;
	private EditText editText;
	private TextView usablemouney;
	private Button btnConfirm;
	private RelativeLayout rlUsableBalance;
	private RelativeLayout rlError;

	private RelativeLayout dealModeLayout;
	private ImageView del;
	private EditText inputeditText;

	private RelativeLayout rl_errorinfo;
	private TextView tv_errorinfo;
	private SharedPreferencesUtil sp;
	private MDialog mdialog;
	/**
	 * Detail rows of the transaction-check answer; showInputDialog reads list.get(0), so a check
	 * must have answered before the dynamic-password dialog opens.
	 */
	private List<TransactionsCheckBean.TransactionsDetailBean> list;

	TransactionsBean transactionsBean = new TransactionsBean();
	TransactionsCheckBean transactionsCheckBean = new TransactionsCheckBean();
	DynamicPwdBean dynamicPwdBean = new DynamicPwdBean();
	private String openTransactionsAccount = "";
	private String afertTransactionsAccount = "";
	private MDialog rdialog;
	private TextView tv_right_txt;
	/**
	 * Sent as fastRedemptionFlag with the withdrawal; the default "1" goes with the mode name set
	 * in init, and a TAKE_OUT_MODE result replaces it.
	 */
	private String mode = "1";

	/**
	 * True when a withdrawable card is known; confirm refuses with an error line while it is
	 * false.
	 */
	private boolean IsCaed = false;
	/**
	 * Set just before the withdrawal is posted and cleared on its success or on any refusal; while
	 * it is true, confirm does not start a new check.
	 */
	private boolean IsTransaction = false;
	private String customerNo = "";
	private int dialog = 0;
	private boolean IsTransactionsCheck = false;
	/**
	 * Empty until the first account answer or a card pick; card() matches it against each card's
	 * tradeAccount.
	 */
	private String transactionsAccount = "";// 交易账号
	private List<TransactionsBean.TardingAccountInfo> detail;
	private Intent intent = null;
	/**
	 * SMS code typed by the user, stored through updateDynamic and sent by dynamicPwdCheck.
	 */
	String dynamic = "";
	boolean isHideDialog = false;
	private int requestId;
	// 弹出框
	private MDialog indialog;
	private InputMethodManager imm;
	private String baseInfoName = "";
	private List<IdTypeListBeen.IdTypeBeen> idTypeDetail;
	// 银行卡信息
	private BankCardListBean bankCardListBean = new BankCardListBean();
	// 证件类型
	private IdTypeListBeen listBeen = new IdTypeListBeen();
	// 存储所有的可选银行信息
	private List<BankCardListBean.BankCard> bankList = new ArrayList<>();
	private String transactionsCode = "";

	private boolean flag = true;
	// 限额
	private String limitNumber;
	/**
	 * The smaller of the usable share and the per-transaction limit, with two decimals.
	 */
	private String incomeValue;
	private String limitAmount;

	/**
	 * Kept after the keyboard hands it over, so that callRepeat can resend the withdrawal with it.
	 */
	private String password = "";
	Gson gson = new Gson();

	/** Request flags: which request a listener answers. */
	static final int TRANSACTIONS_ACCOUNT = 1;
	static final int BANK_CARDS = 2;
	static final int TRANSACTIONS_CHECK = 3;
	static final int WITHDRAW = 4;
	static final int DYNAMIC_PWD = 5;
	static final int DYNAMIC_PWD_CHECK = 6;
	/** startActivityForResult codes. */
	static final int CHOOSE_CARD = 11;
	static final int TAKE_OUT_MODE = 12;

	/**
	 * These static accessors and callers let the package-level listener classes read and change
	 * this activity's private state.
	 */
	static MDialog mdialogOf(TakeOutActivity a) {
		return a.mdialog;
	}

	static MDialog rdialogOf(TakeOutActivity a) {
		return a.rdialog;
	}

	static MDialog indialogOf(TakeOutActivity a) {
		return a.indialog;
	}

	static Handler handlerOf(TakeOutActivity a) {
		return a.mHandler;
	}

	static InputMethodManager immOf(TakeOutActivity a) {
		return a.imm;
	}

	static void updateIntent(TakeOutActivity a, Intent intent) {
		a.intent = intent;
	}

	static Intent intentOf(TakeOutActivity a) {
		return a.intent;
	}

	static void updateIsTransaction(TakeOutActivity a, boolean isTransaction) {
		a.IsTransaction = isTransaction;
	}

	static void updateDynamic(TakeOutActivity a, String dynamic) {
		a.dynamic = dynamic;
	}

	static void callShowDialog(TakeOutActivity a, String command, String result, String code) {
		a.showDialog(command, result, code);
	}

	static void callDynamicPwd(TakeOutActivity a) {
		a.dynamicPwd("", "", false);
	}

	static void callDynamicPwdCheck(TakeOutActivity a) {
		a.dynamicPwdCheck("", a.dynamic, false);
	}

	/** 输入交易密码：密码键盘 */
	static void callShowKeyboard(TakeOutActivity a) {
		// mHPopupWindow is read only after setShowKeyboardDialog(a) runs, so the handler and the
		// listener go to the popup that call leaves there; the listener then posts the withdrawal.
		a.setShowKeyboardDialog(a);
		mHPopupWindow.setHandler(a.mHandler);
		mHPopupWindow.setOnModifyListener(a.onModifyListener);
	}

	/** Sends the request picked by flag again, on the session key just fetched. */
	static void callRepeat(TakeOutActivity a, int flag) {
		// A flag with no case sends nothing.
		switch (flag) {
		case TRANSACTIONS_ACCOUNT:
			a.transactionsMode();
			break;
		case BANK_CARDS:
			a.bankCardData(false);
			break;
		case TRANSACTIONS_CHECK:
			// The check and the withdrawal re-read the amount from the input box, so a resend uses
			// the box's current text.
			a.transactionsCheck("", a.transactionsAccount, a.amountText(), false);
			break;
		case WITHDRAW:
			a.withdrawMoney(a.password, a.transactionsAccount, a.amountText(), a.mode, false);
			break;
		case DYNAMIC_PWD:
			a.dynamicPwd("", "", false);
			break;
		case DYNAMIC_PWD_CHECK:
			a.dynamicPwdCheck("", a.dynamic, false);
			break;
		}
	}

	/** The answers of the server, by function. */
	static void callAnswer(TakeOutActivity a, BaseBean bean) {
		// z_funcCode picks the branch; an answer whose code matches no branch is ignored.
		String func = bean.z_funcCode;
		if (Constants.HandleTag.TRANSACTIONS_ACCOUNT.equals(func)) {
			a.transactionsBean = (TransactionsBean) bean;
			a.detail = a.transactionsBean.detail;
			// An account that is already chosen is kept; otherwise the first trading account
			// becomes the default. If detail is null or empty, the account stays empty and IsCaed
			// later falls back to the first card.
			if (TextUtils.isEmpty(a.transactionsAccount) && a.detail != null && !a.detail.isEmpty()) {
				a.transactionsAccount = a.detail.get(0).transactionsAccount;
			}
			a.UsableNumber.setText(a.transactionsBean.usableShare);
			// The card list is requested only after the usable share is stored, so getLimitAmount
			// can take the smaller value.
			a.bankCardData(false);
		} else if (Constants.HandleTag.MONEY_BANK_CARDS.equals(func)) {
			a.bankCardListBean = (BankCardListBean) bean;
			// A null card list becomes an empty one, so card() and IsCaed can loop over it.
			a.bankList = a.bankCardListBean.detail != null ? a.bankCardListBean.detail
					: new ArrayList<BankCardListBean.BankCard>();
			a.IsCaed();
		} else if (Constants.HandleTag.TRANSACTIONS_CHECK.equals(func)) {
			a.transactionsCheckBean = (TransactionsCheckBean) bean;
			a.list = a.transactionsCheckBean.detail;
			a.IsTransactionsCheck = true;
			TransactionsCheckBean.TransactionsDetailBean d = a.list.get(0);
			a.indialog = new MDialog(a, true);
			a.indialog.setTitle("确认转出");
			// Example: with amount "100.00" and a card account ending in 1234, the message reads
			// "转出100.00元至<bank>(尾号1234)，" followed by the current mode name.
			a.indialog.setMessage("转出" + a.amountText() + "元至" + d.bankName + "(尾号" + tail(d.bankAccount) + ")，"
					+ a.modeName.getText(), 16);
			a.indialog.setLeftButton("取消", true, new TakeOutWithdrawCancelClickListener(a));
			a.indialog.setRightButton("确定", new TakeOutWithdrawConfirmClickListener(a, d.supportQueryFromBank));
			a.indialog.setCancelable(false);
			a.indialog.show();
		} else if (Constants.HandleTag.DYNAMIC_PWD.equals(func)) {
			a.dynamicPwdBean = (DynamicPwdBean) bean;
			// effectiveTime is parsed and divided by 60 with integer division, so "300" shows 5
			// and "90" shows 1.
			a.showInputDialog("动态口令", "动态口令已发送至您的预留手机，" + Integer.parseInt(a.dynamicPwdBean.effectiveTime) / 60
					+ "分钟内有效");
		} else if (Constants.HandleTag.DYNAMIC_PWD_CHECK.equals(func)) {
			// The SMS code passed, so the password keyboard comes next.
			callShowKeyboard(a);
		} else if (Constants.HandleTag.WITHDRAW.equals(func)) {
			// On success, the mode name and the truncated amount go to the success screen, and
			// finish() removes this screen from the back stack.
			a.IsTransaction = false;
			a.intent = new Intent(a, TakeOutSuccessActivity.class);
			a.intent.putExtra("modeName", a.modeName.getText().toString());
			a.intent.putExtra("amount", a.amountText());
			a.startActivity(a.intent);
			a.finish();
		}
	}

	/** A refusal: queries on the error line, the steps of a withdrawal in a dialog. */
	static void callRefused(TakeOutActivity a, BaseBean bean) {
		// Any refusal clears the in-flight flag, so the user can confirm again.
		a.IsTransaction = false;
		// Refusals of the two queries appear on the inline error line; those of the withdrawal
		// steps open a dialog whose confirm button receives the code.
		if (Constants.HandleTag.TRANSACTIONS_ACCOUNT.equals(bean.z_funcCode)
				|| Constants.HandleTag.MONEY_BANK_CARDS.equals(bean.z_funcCode)) {
			a.tv_errorinfo.setText(bean.msg);
			a.rl_errorinfo.setVisibility(View.VISIBLE);
		} else {
			a.showDialog("提示", bean.msg, bean.code);
		}
	}

	/**
	 * Returns the last four characters: "6222021234" gives "1234". A string of four characters or
	 * fewer comes back whole, and null gives "".
	 */
	static String tail(String account) {
		return account == null ? "" : account.length() > 4 ? account.substring(account.length() - 4) : account;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_take_out);
		// imm is set before anything can post a TakeOutSoftInputRunnable, which reads it;
		// findViews runs before init, because init writes to the views and starts the first
		// request.
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		findViews();
		init();
		addListeners();
	}


	/**
	 * The popup calls this with the typed password; the popup is dismissed and dropped, and
	 * IsTransaction is set before posting, so a confirm tap in the meantime cannot start another
	 * check.
	 */
	private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {
		static{ELibrary.getLibrary().i1("NjAx");}
		@Override
		public void OnDeltelModified(String str) {
			password = str;
			if (mHPopupWindow != null) {
				mHPopupWindow.dismiss();
				mHPopupWindow = null;
			}
			IsTransaction = true;
			withdrawMoney(password, transactionsAccount, amountText(), mode, false);
		}
		
	};

	/**
	 * Only index 1 acts, and init registers it with 1.
	 */
	private class TextChangeWatcher implements TextWatcher {
		static{ELibrary.getLibrary().i1("MTk5");}
		private int index = 0;

		public TextChangeWatcher(int index) {
			this.index = index;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (index != 1) {
				return;
			}
			// The clear icon shows only while there is text, and any edit hides the error line.
			del.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
			rl_errorinfo.setVisibility(View.GONE);
			// 最多两位小数
			String text = s.toString();
			int dot = text.indexOf('.');
			// Example: "12.345" has its dot at 2 and 6-2=4>3, so text from 5 on is deleted,
			// leaving "12.34". The delete calls this watcher again, and that pass finds 3 and
			// stops.
			if (dot >= 0 && text.length() - dot > 3) {
				s.delete(dot + 3, s.length());
			}
		}
	}

	@Override
	public void findViews() {
		back = (ImageView) findViewById(R.id.iv_back_operate);
		title = (TextView) findViewById(R.id.tv_top_title);
		tv_right_txt = (TextView) findViewById(R.id.tv_right_txt);
		bankNameLayout = (RelativeLayout) findViewById(R.id.rl_bankname);
		iv_logo = (CircleImageView) findViewById(R.id.iv_logo);
		bankName = (TextView) findViewById(R.id.bank_name);
		info = (TextView) findViewById(R.id.max_amount);
		dealModeLayout = (RelativeLayout) findViewById(R.id.rl_deal_mode);
		modeName = (TextView) findViewById(R.id.tv_mode);
		tvDate = (TextView) findViewById(R.id.tv_date);
		inputeditText = (EditText) findViewById(R.id.edit_input);
		del = (ImageView) findViewById(R.id.iv_del);
		btnAllTakeOut = (Button) findViewById(R.id.btn_all_takeout);
		rlUsableBalance = (RelativeLayout) findViewById(R.id.rl_usable_balance);
		UsableNumber = (TextView) findViewById(R.id.tv_usable_amount);
		usablemouney = (TextView) findViewById(R.id.tv_usable_amount1);
		rl_errorinfo = (RelativeLayout) findViewById(R.id.rl_errorinfo);
		tv_errorinfo = (TextView) findViewById(R.id.tv_errorinfo);
		btnConfirm = (Button) findViewById(R.id.btn_confirm);
	}

	@Override
	public void init() {
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		customerNo = sp.getStringByKey(Constants.CUSTOMER_NO);
		title.setText("转出");
		modeName.setText("实时到账(当天无收益)");
		tvDate.setText("预计两小时内");
		inputeditText.addTextChangedListener(new TextChangeWatcher(1));
		if (App.typeFace != null) {
			title.setTypeface(App.typeFace);
			UsableNumber.setTypeface(App.typeFace);
			inputeditText.setTypeface(App.typeFace);
		}
		// Starts the chain: account query, then card query, then card display.
		getData();
	}

	/** 卡的单笔与单日限额 */
	private void getLimitAmount() {
		BankCardListBean.BankCard card = card();
		if (card == null) {
			return;
		}
		limitAmount = card.limitPerTrans;
		limitNumber = card.limitPerDay;
		// Both limits go through getLimitPerDay, so 50000 shows as "5万元".
		info.setText("单笔限额" + getLimitPerDay(limitAmount) + "，单日限额" + getLimitPerDay(limitNumber));
		// 最多可取出：可用份额与单笔限额中小的一个
		if (!TextUtils.isEmpty(transactionsBean.usableShare)) {
			BigDecimal usable = new BigDecimal(transactionsBean.usableShare);
			BigDecimal limit = new BigDecimal(limitAmount);
			// setScale(2) has no rounding mode, so it only pads: usable "8000.5" and limit "50000"
			// give "8000.50"; a value with more than two decimals would throw ArithmeticException.
			incomeValue = usable.min(limit).setScale(2).toPlainString();
			usablemouney.setText(incomeValue);
		}
	}

	/**
	 * A linear search on tradeAccount; returns null when nothing matches or the list is empty.
	 */
	private BankCardListBean.BankCard card() {
		for (BankCardListBean.BankCard card : bankList) {
			if (transactionsAccount.equals(card.tradeAccount)) {
				return card;
			}
		}
		return null;
	}

	@Override
	public void addListeners() {
		back.setOnClickListener(this);
		bankNameLayout.setOnClickListener(this);
		dealModeLayout.setOnClickListener(this);
		del.setOnClickListener(this);
		btnAllTakeOut.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);
	}

	/** 显示取出到的银行卡 */
	private void initInfo() {
		BankCardListBean.BankCard card = card();
		if (card == null) {
			return;
		}
		bankName.setText(card.bankName + "(尾号" + tail(card.bankAccount) + ")");
		if (!TextUtils.isEmpty(card.logoUrl)) {
			App.getInstance().mImageLoader.get(card.logoUrl, ImageLoader.getImageListener(iv_logo, 0, 0));
		}
		getLimitAmount();
	}

	/**
	 * Truncates to two decimals without rounding: " 12.349 " gives "12.34" and "5" gives "5.00".
	 * Text that is not a number, the empty string included, comes back trimmed and unchanged.
	 */
	private String amountText() {
		String text = inputeditText.getText().toString().trim();
		try {
			return new BigDecimal(text).setScale(2, java.math.RoundingMode.DOWN).toPlainString();
		} catch (NumberFormatException e) {
			return text;
		}
	}

	private void showError(String message) {
		tv_errorinfo.setText(message);
		rl_errorinfo.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_operate:
			finish();
			break;
		case R.id.rl_bankname:
			intent = new Intent();
			intent.setClassName(this, "com.bm.huaanfund.activity.ChooseCardActivity");
			intent.putExtra("transactionsAccount", transactionsAccount);
			intent.putExtra("tag", ChooseCardActivity.TAG_TAKEOUT);
			startActivityForResult(intent, CHOOSE_CARD);
			break;
		case R.id.rl_deal_mode:
			intent = new Intent(this, TakeOutModeActivity.class);
			intent.putExtra("mode", mode);
			startActivityForResult(intent, TAKE_OUT_MODE);
			break;
		case R.id.iv_del:
			inputeditText.setText("");
			break;
		case R.id.btn_all_takeout:
			if (!TextUtils.isEmpty(transactionsBean.usableShare)) {
				inputeditText.setText(transactionsBean.usableShare);
				inputeditText.setSelection(inputeditText.getText().length());
			}
			break;
		case R.id.btn_confirm:
			// The keyboard is hidden first, 100 ms later on the handler.
			onFocusChange(false, inputeditText);
			rl_errorinfo.setVisibility(View.GONE);
			if (!IsCaed) {
				showError("请先绑定银行卡");
				return;
			}
			String text = inputeditText.getText().toString().trim();
			if (TextUtils.isEmpty(text)) {
				showError("请输入转出金额");
				return;
			}
			BigDecimal amount;
			try {
				amount = new BigDecimal(text);
			} catch (NumberFormatException e) {
				// Text that does not parse becomes zero, so it gets the same message as zero or a
				// negative amount.
				amount = BigDecimal.ZERO;
			}
			// Checks run in order: positive, within the usable share, within the card's
			// per-transaction limit. With limit 50000 and amount 60000, the third fails and shows
			// "超过该卡单笔限额5万元".
			if (amount.signum() <= 0) {
				showError("请输入正确的转出金额");
			} else if (amount.compareTo(new BigDecimal(transactionsBean.usableShare)) > 0) {
				showError("转出金额超过可用份额" + transactionsBean.usableShare + "元");
			} else if (!TextUtils.isEmpty(limitAmount) && amount.compareTo(new BigDecimal(limitAmount)) > 0) {
				showError("超过该卡单笔限额" + getLimitPerDay(limitAmount));
			} else if (!IsTransaction) {
				IsTransactionsCheck = false;
				transactionsCheck("", transactionsAccount, amountText(), false);
			}
			break;
		}
	}

	/** 有没有可以取出到的银行卡 */
	private void IsCaed() {
		// If the chosen account matches no card, the first card in the list is taken instead and
		// its tradeAccount becomes transactionsAccount.
		IsCaed = card() != null;
		if (!IsCaed && !bankList.isEmpty()) {
			transactionsAccount = bankList.get(0).tradeAccount;
			IsCaed = true;
		}
		if (IsCaed) {
			initInfo();
		} else {
			showError("请先绑定银行卡");
		}
	}

	private void getData() {
		transactionsMode();
	}

	/** 限额显示：整万的写成"x万元" */
	private String getLimitPerDay(String limitPerDay) {
		if (TextUtils.isEmpty(limitPerDay)) {
			return "";
		}
		BigDecimal limit = new BigDecimal(limitPerDay);
		BigDecimal wan = new BigDecimal(10000);
		if (limit.compareTo(wan) >= 0 && limit.remainder(wan).signum() == 0) {
			return limit.divide(wan).toPlainString() + "万元";
		}
		return limit.stripTrailingZeros().toPlainString() + "元";
	}

	private void transactionsMode() {
		// Sends the fixed arguments as they stand, with an empty encrypted text and the current
		// transactionsAccount.
		transactionsMode("", "024", transactionsAccount, "000001", "A", false);
	}

	/**
	 * Tags arrive through mHandler: 5 asks the user to log in again, 8 shows the server-down
	 * message, and any other tag shows nothing.
	 */
	public void showRunningActivityDialog(int tag) {
		switch (tag) {
		case 5:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage("您停留时间过久，请重新登录", 16);
			rdialog.setLeftButton("取消", false, null);
			rdialog.setRightButton("重新登录", new TakeOutReloginClickListener(this));
			rdialog.setCancelable(false);
			rdialog.show();
			break;
		case 8:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage(getString(R.string.general_server_down), 16);
			rdialog.setLeftButton("取消", false, null);
			rdialog.setRightButton("确定", null);
			rdialog.setCancelable(false);
			rdialog.show();
			break;
		default:
			break;
		}
	}

	/**
	 * Gets only touches that no view consumed; a press on a blank area hides the keyboard, and
	 * false leaves the event unconsumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 点空白处收起软键盘
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			onFocusChange(false, inputeditText);
		}
		return false;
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
		// The SMS-code dialog is dismissed, and a process check starts whose listener may set
		// IsShowing for the next onStart.
		if (indialog != null && indialog.isShowing()) {
			indialog.dismiss();
		}
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new TakeOutProcessCheckListener(this));
		task.execute();
	}

	private void transactionsMode(String encryptedText,
			String transactionsCode, String transactionsAccount,
			String fundCode, String shareType, boolean isGetNewSessionKey) {
		// With a true flag, only a session key is fetched; the listener built for
		// TRANSACTIONS_ACCOUNT gets that answer, and callRepeat maps the same flag back to this
		// request with the flag false.
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(TRANSACTIONS_ACCOUNT), errorListener(TRANSACTIONS_ACCOUNT));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", encryptedText);
		params.put("transactionsCode", transactionsCode);
		params.put("transactionsAccount", transactionsAccount);
		params.put("fundCode", fundCode);
		params.put("shareType", shareType);
		// The answer is parsed into a new TransactionsBean and goes to the shared success
		// listener, where callAnswer picks it out by z_funcCode.
		ServerClient.post(Constants.HandleTag.TRANSACTIONS_ACCOUNT, params, false, new TransactionsBean(), successListener(),
				errorListener(TRANSACTIONS_ACCOUNT));
	}

	private void transactionsCheck(String encryptedText,
			String transactionsAccount, String redemptionAmount,
			boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(TRANSACTIONS_CHECK), errorListener(TRANSACTIONS_CHECK));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", encryptedText);
		params.put("transactionsAccount", transactionsAccount);
		params.put("redemptionAmount", redemptionAmount);
		ServerClient.post(Constants.HandleTag.TRANSACTIONS_CHECK, params, false, new TransactionsCheckBean(), successListener(),
				errorListener(TRANSACTIONS_CHECK));
	}

	private void withdrawMoney(String encryptedText,
			String transactionsAccount, String redemptionAmount,
			String fastRedemptionFlag, boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(WITHDRAW), errorListener(WITHDRAW));
			return;
		}
		// Only the withdrawal shows a progress dialog.
		mDialogHelper.startProgressDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", encryptedText);
		params.put("transactionsAccount", transactionsAccount);
		params.put("redemptionAmount", redemptionAmount);
		params.put("fastRedemptionFlag", fastRedemptionFlag);
		// The withdrawal answer is parsed as a DynamicPwdBean.
		ServerClient.post(Constants.HandleTag.WITHDRAW, params, false, new DynamicPwdBean(), successListener(),
				errorListener(WITHDRAW));
	}

	// 动态口令
	private void dynamicPwd(String encryptedText, String phoneNo,
			boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(DYNAMIC_PWD), errorListener(DYNAMIC_PWD));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", encryptedText);
		// 空：发到客户的预留手机
		params.put("phoneNo", phoneNo);
		ServerClient.post(Constants.HandleTag.DYNAMIC_PWD, params, false, new DynamicPwdBean(), successListener(),
				errorListener(DYNAMIC_PWD));
	}

	// 动态口令效验
	private void dynamicPwdCheck(String encryptedText, String validMessage,
			boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(DYNAMIC_PWD_CHECK), errorListener(DYNAMIC_PWD_CHECK));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", encryptedText);
		params.put("validMessage", validMessage);
		ServerClient.post(Constants.HandleTag.DYNAMIC_PWD_CHECK, params, false, new DynamicPwdBean(), successListener(),
				errorListener(DYNAMIC_PWD_CHECK));
	}

	private void bankCardData(Boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(BANK_CARDS), errorListener(BANK_CARDS));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		// The card query sends no parameters.
		ServerClient.post(Constants.HandleTag.MONEY_BANK_CARDS, params, false, new BankCardListBean(), successListener(),
				errorListener(BANK_CARDS));
	}

	private void showDialog(String command, String result, String code) {
		mdialog = new MDialog(this, true);
		mdialog.setTitle(command);
		mdialog.setMessage(result, 16);
		mdialog.setLeftButton("取消", false, null);
		// The answer's code is handed to the confirm button's listener.
		mdialog.setRightButton("确定", new TakeOutDialogConfirmClickListener(this, code));
		mdialog.setCancelable(false);
		mdialog.show();
	}

	/** 输入短信动态口令 */
	private void showInputDialog(final String command, String result) {
		indialog = new MDialog(this, true);
		indialog.setTitle(command);
		indialog.setMessage(result, 14);
		indialog.SetInput();
		// Reads list.get(0), so it relies on the transaction-check answer having arrived;
		// supportQueryFromBank decides whether the resend button asks again.
		indialog.setLeftButton("重新获取", true, new TakeOutDynamicPwdResendClickListener(this, list.get(0).supportQueryFromBank));
		indialog.setRightButton("确定", new TakeOutDynamicPwdConfirmClickListener(this));
		indialog.setCancelable(false);
		indialog.show();
	}

	private Handler mHandler = new Handler() {
		static{ELibrary.getLibrary().i1("MTkx");}
		@Override
		public void handleMessage(Message msg) {
			// msg.what is used as the dialog tag.
			showRunningActivityDialog(msg.what);
		}
	};

	/**
	 * 选卡页交回卡的交易账号；到账方式页交回方式名称、标志（1 实时）和到账时间
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result or one without data changes nothing.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// A picked card refetches the card list, so card() finds the new account and the limits
		// and bank line are refreshed.
		if (requestCode == CHOOSE_CARD && !TextUtils.isEmpty(data.getStringExtra("transactionsAccount"))) {
			transactionsAccount = data.getStringExtra("transactionsAccount");
			bankCardData(false);
		} else if (requestCode == TAKE_OUT_MODE) {
			// The mode screen returns the new flag, name and arrival time under "tag", "modeName"
			// and "date".
			mode = data.getStringExtra("tag");
			modeName.setText(data.getStringExtra("modeName"));
			tvDate.setText(data.getStringExtra("date"));
		}
	}

	/** 弹出或收起软键盘（稍后在主线程上） */
	private void onFocusChange(boolean has, EditText et) {
		// Runs 100 ms later on mHandler, which is on the main thread.
		mHandler.postDelayed(new TakeOutSoftInputRunnable(this, et, has), 100);
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(
			final int flag) {
		// Gets the session-key answer, with the flag saying which request to resend.
		return new TakeOutCheckVersionListener(this, flag);
	}

	private Response.Listener<BaseBean> successListener() {
		return new TakeOutResponseListener(this);
	}

	/**
	 * Every request gets an error listener carrying its own flag.
	 */
	private Response.ErrorListener errorListener(final int flag) {
		return new TakeOutErrorListener(this, flag);
	}

}
