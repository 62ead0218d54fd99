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

import com.android.volley.Response;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.DynamicPwdBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.TransactionsBean;
import com.bm.huaanfund.bean.TransactionsCheckBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint leak warning for the anonymous Handler below, which keeps an implicit
 * reference to this activity for as long as messages are queued.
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
	 * list and detail start as null, so code reading them must not assume a list exists before one
	 * is assigned.
	 */
	private List<TransactionsCheckBean.TransactionsDetailBean> list;

	/**
	 * These three beans are created with the activity, so they are never null before anything
	 * replaces them.
	 */
	TransactionsBean transactionsBean = new TransactionsBean();
	TransactionsCheckBean transactionsCheckBean = new TransactionsCheckBean();
	DynamicPwdBean dynamicPwdBean = new DynamicPwdBean();
	/**
	 * The account strings start empty rather than null.
	 */
	private String openTransactionsAccount = "";
	private String afertTransactionsAccount = "";
	private MDialog rdialog;
	private TextView tv_right_txt;
	private String mode = "1";

	private boolean IsCaed = false;
	private boolean IsTransaction = false;
	private String customerNo = "";
	private int dialog = 0;
	private boolean IsTransactionsCheck = false;
	private String transactionsAccount = "";// 交易账号
	private List<TransactionsBean.TardingAccountInfo> detail;
	private Intent intent = null;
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
	 * incomeValue and limitAmount start as null, unlike most string fields here, which start
	 * empty.
	 */
	private String incomeValue;
	private String limitAmount;

	private String password = "";
	/**
	 * A single Gson instance is shared by the whole activity. Gson is thread-safe, so callbacks on
	 * any thread may use it.
	 */
	Gson gson = new Gson();

	@Override
	protected void onCreate(Bundle savedInstanceState) {}


	/**
	 * Created per activity instance. The static block inside runs only once for the listener
	 * class.
	 */
	private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {
		static{ELibrary.getLibrary().i1("NjAx");}
		@Override
		public void OnDeltelModified(String str) {
		}
		
	};

	/**
	 * This is a non-static inner class, so every watcher keeps a reference to the activity.
	 */
	private class TextChangeWatcher implements TextWatcher {
		static{ELibrary.getLibrary().i1("MTk5");}
		/**
		 * Fixed per instance by the constructor, so separate watchers can carry different indexes.
		 */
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

		}
	}

	@Override
	public void findViews() {

	}

	@Override
	public void init() {
	}

	private void getLimitAmount() {
	}

	

	@Override
	public void addListeners() {
	}

	private void initInfo() {
	}

	

	@Override
	public void onClick(View v) {
	}

	private void IsCaed() {

	}

	private void getData() {

	}

	private String getLimitPerDay(String limitPerDay) {
		return null;
	}

	private void transactionsMode() {
	}

	public void showRunningActivityDialog(int source) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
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

	private void transactionsMode(String encryptedText,
			String transactionsCode, String transactionsAccount,
			String fundCode, String shareType, boolean isGetNewSessionKey) {
	}

	private void transactionsCheck(String encryptedText,
			String transactionsAccount, String redemptionAmount,
			boolean isGetNewSessionKey) {
	}

	private void withdrawMoney(String encryptedText,
			String transactionsAccount, String redemptionAmount,
			String fastRedemptionFlag, boolean isGetNewSessionKey) {
	}

	// 动态口令
	private void dynamicPwd(String encryptedText, String phoneNo,
			boolean isGetNewSessionKey) {
	}

	// 动态口令效验
	private void dynamicPwdCheck(String encryptedText, String validMessage,
			boolean isGetNewSessionKey) {
	}

	private void bankCardData(Boolean isGetNewSessionKey) {
	}

	private void showDialog(String command, String result, String code) {
	}

	private void showInputDialog(final String command, String result) {
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs it. This field is
	 * set while the activity is built on the main thread, so handleMessage runs on the UI thread.
	 */
	private Handler mHandler = new Handler() {
		static{ELibrary.getLibrary().i1("MTkx");}
		@Override
		public void handleMessage(Message msg) {
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	private void onFocusChange(boolean has, EditText et) {
	}

	/**
	 * flag is final so that an anonymous listener created here can capture it.
	 */
	private Response.Listener<BaseBean> checkVersionSuccessListener(
			final int flag) {
		return null;
	}

	private Response.Listener<BaseBean> successListener() {
		return null;
	}

	/**
	 * flag is final for the same reason, so it can be captured by the returned error listener.
	 */
	private Response.ErrorListener errorListener(final int flag) {
		return null;
	}

}
