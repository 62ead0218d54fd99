package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.bean.AccountBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginOutBean;
import com.bm.huaanfund.bean.MsMBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CustomLightTextView;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

/**
 * The handlers below are anonymous inner subclasses, so each keeps an implicit reference to this
 * activity. This annotation suppresses the lint warning about that.
 */
@SuppressLint("HandlerLeak")
@TargetApi(9)
public class SetPwdNextActivity extends BaseActivity implements
		View.OnClickListener {
	@SuppressWarnings("unused")
	private MDialog rdialog, mdialog;
	private TextView tv_top_title, info_error_txt;
	private ImageView iv_back_operate;
	private RelativeLayout rl_info_error;
	private SharedPreferencesUtil sp;
	private int requestId;
	MsMBean msMBean = new MsMBean();
	/**
	 * Stored as a byte, so it can only hold values from -128 to 127.
	 */
	private byte index = 0;
	private Intent intent = null;
	private String pw = "";
	private String tag = "";
	private CustomLightTextView setpwd_txt;
	private Typeface typeFace;
	private EditText one, two, three, four, five, six;
	AccountBean accountBean = new AccountBean();
	LoginOutBean loginOutBean = new LoginOutBean();

	static {
		// This static initializer runs once, when the class is first initialized, before any
		// instance exists.
		ELibrary.getLibrary().i1("OTA5");
	}

	/**
	 * These static accessors let the separate listener classes in this package reach private
	 * members through the activity passed in.
	 */
	static RelativeLayout access$0(SetPwdNextActivity activity) {
		return activity.rl_info_error;
	}

	static SharedPreferencesUtil access$4(SetPwdNextActivity activity) {
		return activity.sp;
	}

	/**
	 * Replaces the stored intent. access$11 returns whatever was last set here.
	 */
	static void access$10(SetPwdNextActivity activity, Intent intent) {
		activity.intent = intent;
	}

	static Intent access$11(SetPwdNextActivity activity) {
		return activity.intent;
	}

	static String access$5(SetPwdNextActivity activity) {
		return activity.pw;
	}

	static String access$6(SetPwdNextActivity activity) {
		return activity.tag;
	}

	static int access$18(SetPwdNextActivity activity) {
		return activity.requestId;
	}

	static MDialog access$14(SetPwdNextActivity activity) {
		return activity.mdialog;
	}

	static MDialog access$15(SetPwdNextActivity activity) {
		return activity.rdialog;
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

	static void access$12(SetPwdNextActivity activity, boolean isNull,
			int index) {
		activity.setFlag(isNull, index);
	}

	private void setFlag(boolean isNull, int index) {
	}

	static EditText access$1(SetPwdNextActivity activity, int index) {
		return activity.getEditTextFromIndex(index);
	}

	private EditText getEditTextFromIndex(int index) {
		return null;
	}

	@Override
	public void onClick(View v) {

	}

	static boolean access$3(SetPwdNextActivity activity) {
		return activity.judgePassWord();
	}

	private boolean judgePassWord() {
		return false;
	}

	static boolean access$2(SetPwdNextActivity activity) {
		return activity.scanEditTextHasNull();
	}

	// 检测密码是否为空---------------------------------------------
	private boolean scanEditTextHasNull() {
		return false;
	}

	static Handler access$13(SetPwdNextActivity activity) {
		return activity.handler;
	}

	static void access$9(SetPwdNextActivity activity, String message) {
		activity.showAnimation(message);
	}

	private void showAnimation(String message) {
	}

	private void setTypeface() {
	}

	static void access$20(SetPwdNextActivity activity, String message,
			String code) {
		activity.showDialog(message, code);
	}

	@SuppressWarnings("unused")
	private void showDialog(String message, String code) {
	}

	static void access$7(SetPwdNextActivity activity) {
		activity.modifyPwd();
	}

	private void modifyPwd() {
	}

	static void access$8(SetPwdNextActivity activity) {
		activity.sendCheckAccount();
	}

	private void sendCheckAccount() {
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
	 * The fifteen strings are passed by position, in the same order sendCheckSms declares them.
	 * They share one type, so swapping two of them still compiles.
	 */
	static void access$16(SetPwdNextActivity activity, String z_password,
			String paySeatNo, String bankno, String idType, String idNo,
			String customerName, String bankAccount, String mobilePhone,
			String idValidateDate, String password, String validCode,
			String channel, String referralCode, String promotionFlag,
			String validToken, boolean isGetNewSessionKey) {
		activity.sendCheckSms(z_password, paySeatNo, bankno, idType, idNo,
				customerName, bankAccount, mobilePhone, idValidateDate,
				password, validCode, channel, referralCode, promotionFlag,
				validToken, isGetNewSessionKey);
	}

	// --------------------------------------------------------------------
	private void sendCheckSms(String z_password, String paySeatNo,
			String bankno, String idType, String idNo, String customerName,
			String bankAccount, String mobilePhone, String idValidateDate,
			String password, String validCode, String channel,
			String referralCode, String promotionFlag, String validToken,
			boolean isGetNewSessionKey) {
	}

	/**
	 * A non-static inner class, so each watcher holds the activity. Its index is fixed at
	 * construction and names the field it watches.
	 */
	private class TextChangeWatcher implements TextWatcher {
		private int index;

		static {
			ELibrary.getLibrary().i1("MTcy");
		}

		public TextChangeWatcher(int index) {
			this.index = index;
		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}

	}

	private View.OnKeyListener keyListener = new View.OnKeyListener() {
		static {
			ELibrary.getLibrary().i1("MTY1");
		}

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Returning false leaves the key event unconsumed, so the view's default key handling
			// still runs.
			return false;
		}
	};

	/**
	 * Built during instance initialization, so this handler binds to the looper of the thread that
	 * constructs the activity.
	 */
	private Handler handler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTY2");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};

	/**
	 * Kept separate from handler. Code outside this class reaches it only through access$19.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTY3");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};

	static Handler access$19(SetPwdNextActivity activity) {
		return activity.mHandler;
	}

	static void access$17(SetPwdNextActivity activity, String z_password,
			String theOldPassword, String theNewPassword,
			boolean isGetNewSessionKey) {
		// The argument order must match modifyPwd. The three strings share one type, so a swap
		// would compile without error.
		activity.modifyPwd(z_password, theOldPassword, theNewPassword,
				isGetNewSessionKey);
	}
	
	private void modifyPwd(String z_password, String theOldPassword,
			String theNewPassword, boolean isGetNewSessionKey) {
	}

	private Response.ErrorListener errorListener(int flag) {
		return null;
	}

	private Response.Listener<BaseBean> successListener() {
		return null;
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
		return null;
	}

}
