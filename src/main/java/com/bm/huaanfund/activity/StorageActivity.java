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

import com.android.volley.Response;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.DepositBean;
import com.bm.huaanfund.bean.IncomeTimeBean;
import com.bm.huaanfund.bean.TransactionsBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.SecurityPasswordEditText;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * 储蓄罐转存
 */
public class StorageActivity extends BaseActivity implements View.OnClickListener {

	// class initialisation through the ELibrary loader
	static {
		// Each class here passes its own distinct string to ELibrary when the class is first
		// loaded; keep them unchanged and unshared.
		ELibrary.getLibrary().i1("OTEx");
	}

	SecurityPasswordEditText editText;
	/**
	 * Boxed Boolean starting at false. Setting it to null would make any later unboxing read
	 * throw.
	 */
	private Boolean IsDialog = false;
	private EditText inputAmount; // 输入金额
	private Button btnconfirm;
	// 交易账号信息数据
	private TransactionsBean tradingAccountBean = new TransactionsBean();
	/**
	 * Both lists start empty rather than null, so iterating them before any response arrives is
	 * fine.
	 */
	private List<TransactionsBean.TardingAccountInfo> list = new ArrayList<TransactionsBean.TardingAccountInfo>();
	private BankCardListBean bankCardListBean = new BankCardListBean();
	private List<BankCardListBean.BankCard> usablebankList = new ArrayList<BankCardListBean.BankCard>();
	private DepositBean depositBean = new DepositBean();
	/**
	 * bankCard and tradeAccount stay null until assigned.
	 */
	private BankCardListBean.BankCard bankCard;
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
	 * Boxed Double that starts as null. Unboxing it before it is assigned throws
	 * NullPointerException.
	 */
	private Double money;
	private int requestId;
	private MDialog mdialog;
	private MDialog rdialog;
	private ImageView del;

	boolean isHideDialog=false;
	InputMethodManager imm;
	private String password = "";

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
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false tells Android the touch was not consumed by this activity.
		return false;
	}

	@Override
	public void onClick(View view) {
	}

	private void setTypeface() {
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
		}
	};
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this activity. As an
     * anonymous inner class it keeps the activity reachable while messages are queued; the
     * annotation only silences lint.
     */
    @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		static {
			ELibrary.getLibrary().i1("MTgy");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};

	private void showDialog(String msessage, String code) {
	}

	/**
	 * 交易账号信息查询
	 */
	private void questAccountData() {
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
	 * The password and the session-key flag are passed in rather than read from fields.
	 */
	private void storageMode(String z_password,Boolean isGetNewSessionKey) {
	}

	/**
	 * 绑定卡数据
	 */
	private void bankCardData(Boolean isGetNewSessionKey) {
	}

	/**
	 * 储蓄罐充值
	 */
	private void storageMoney(Boolean isGetNewSessionKey) {
	}

	/**
	 * 合作方收益后日期查询
	 */
	private void incomeTime(String queryWorkDay, String intervalDays, Boolean isGetNewSessionKey) {
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(
			int flag) {
		return null;
	}

	private Response.Listener<BaseBean> successListener() {
		return null;
	}

	private Response.ErrorListener errorListener(int flag) {
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * index is assigned only in the constructor, so each watcher keeps the position it was created
	 * for.
	 */
	private class TextChangeWatcher implements TextWatcher {
		private int index;

		static {
			ELibrary.getLibrary().i1("MTg3");
		}

		public TextChangeWatcher(int index) {
			// One watcher per field position; sharing an instance across fields would mix up their
			// index.
			this.index = index;
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence text, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence text, int start, int before, int count) {
		}
	}

}
