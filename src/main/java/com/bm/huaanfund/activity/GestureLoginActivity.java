/*
 * Lets a returning user log in by drawing a gesture instead of typing a password. init masks the
 * stored account for display, sets the default avatar and attaches a GestureContentView that
 * reports drawings to a GestureLoginDrawCallBack. GestureLogin posts customerPassword, which
 * outside classes set through setCustomerPassword, together with the account type and account
 * saved in preferences. callShowAnimation lets package classes show a red, shaking message in tip,
 * and handler tag 8 opens a server-down dialog whose retry sends the same login again.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.gesturel.GestureContentView;
import com.edog.ELibrary;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class GestureLoginActivity extends BaseActivity implements
		View.OnClickListener {

	public static final String GESTUREL_LOGIN = "GESTUREL_LOGIN";
	private TextView forget;

	/** 头像控件 */
	private CircleImageView head;

	private FrameLayout mGestureContainer;
	private GestureContentView mGestureContentView;

	private MDialog mdialog;

	private TextView other;

	private MDialog rdialog;// dialog

	private SharedPreferencesUtil sp;

	private TextView tip;
	private TextView username;

	private int statusBarColorResource = 0;

	private Intent intent = null;

	/**
	 * One instance made with the activity and passed to every gesture-login post.
	 */
	LoginBean loginBean = new LoginBean();

	/**
	 * Starts empty rather than null. The listeners set it through setCustomerPassword and read it
	 * through customerPasswordOf.
	 */
	private String customerPassword = "";
	/**
	 * The listeners read this only through isLaunchOf, and no accessor writes it.
	 */
	private String isLaunch = "";

	/**
	 * Passes msg.what to showRunningActivityDialog, where only tag 8 opens a dialog.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("ODk=");
		}

		@Override
		public void handleMessage(Message msg) {
			showRunningActivityDialog(msg.what);
		}
	};

	/**
	 * Flag given to the session-key and error listeners of each gesture-login request.
	 */
	private static final int GESTURE_LOGIN = 1;

	static {
		ELibrary.getLibrary().i1("ODk2");
	}

	/**
	 * These static accessors let the listener classes reach private fields. They are static, so each
	 * takes the activity explicitly.
	 */
	static MDialog rdialogOf(GestureLoginActivity activity) {
		return activity.rdialog;
	}

	static MDialog mdialogOf(GestureLoginActivity activity) {
		return activity.mdialog;
	}

	static TextView tipOf(GestureLoginActivity activity) {
		return activity.tip;
	}

	static GestureContentView gestureContentViewOf(GestureLoginActivity activity) {
		return activity.mGestureContentView;
	}

	static SharedPreferencesUtil preferencesOf(GestureLoginActivity activity) {
		return activity.sp;
	}

	static Intent intentOf(GestureLoginActivity activity) {
		return activity.intent;
	}

	static void storeIntent(GestureLoginActivity activity, Intent intent) {
		activity.intent = intent;
	}

	static String customerPasswordOf(GestureLoginActivity activity) {
		return activity.customerPassword;
	}

	static void setCustomerPassword(GestureLoginActivity activity, String customerPassword) {
		activity.customerPassword = customerPassword;
	}

	static String isLaunchOf(GestureLoginActivity activity) {
		return activity.isLaunch;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesturelogin);
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {
		head = (CircleImageView) findViewById(R.id.gesture_head);
		username = (TextView) findViewById(R.id.gesture_username);
		tip = (TextView) findViewById(R.id.gesture_tip);
		mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
		forget = (TextView) findViewById(R.id.text_forget_gesture);
		other = (TextView) findViewById(R.id.text_other_account);
	}

	@Override
	public void init() {
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		// When the extra is absent, getStringExtra returns null and isLaunch keeps its empty
		// default.
		if (getIntent().getStringExtra("isLaunch") != null) {
			isLaunch = getIntent().getStringExtra("isLaunch");
		}
		// 账号只显示前后四位
		String account = sp.getStringByKey(Constants.LOGIN_ACCOUNT);
		// Accounts longer than 8 characters keep their first and last four characters and show a
		// star for each one between. Example: ABCDEFGHIJK, 11 characters, becomes ABCD***HIJK.
		// Accounts of 8 or fewer characters are shown in full.
		if (account.length() > 8) {
			StringBuilder masked = new StringBuilder(account.substring(0, 4));
			for (int i = 4; i < account.length() - 4; i++) {
				masked.append('*');
			}
			account = masked.append(account.substring(account.length() - 4)).toString();
		}
		username.setText(account);
		getAvatar();
		// Built in code and handed to mGestureContainer through setParentView, so findViews must
		// already have filled that container field.
		mGestureContentView = new GestureContentView(this, false, "",
				new GestureLoginDrawCallBack(this), GESTUREL_LOGIN, true);
		mGestureContentView.setParentView(mGestureContainer);
		setTypeface();
	}

	@Override
	public void addListeners() {
		forget.setOnClickListener(this);
		other.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_forget_gesture:
			showDialog();
			break;
		case R.id.text_other_account:
			// Opens LoginActivity by class name and finishes this screen, so back does not return
			// to the gesture screen.
			intent = new Intent();
			intent.setClassName(this, "com.bm.huaanfund.activity.LoginActivity");
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	static boolean callIsInputPassValidate(GestureLoginActivity activity, String inputPassword) {
		return activity.isInputPassValidate(inputPassword);
	}

	/**
	 * Null or empty input gives false; otherwise only the length is checked, so "123" is rejected
	 * and "1234" accepted.
	 */
	private boolean isInputPassValidate(String inputPassword) {
		// 手势至少连接4个点
		return !TextUtils.isEmpty(inputPassword) && inputPassword.length() >= 4;
	}

	/**
	 * 忘记手势密码：确认后重新登录
	 */
	private void showDialog() {
		// The dialog is non-cancelable, so back does not close it. Its cancel listener reads
		// mdialog when clicked and dismisses the newest dialog, leaving this screen open.
		mdialog = new MDialog(this, true);
		mdialog.setTitle("提示");
		mdialog.setMessage(getString(R.string.dialog_gesture_content), 16);
		mdialog.setLeftButton("取消", true, new GestureLoginForgetCancelClickListener(this));
		mdialog.setRightButton("重新登录", new GestureLoginForgetReloginClickListener(this));
		mdialog.setCancelable(false);
		mdialog.show();
	}

	/**
	 * Called after findViews; when App.typeFace is null, all four labels keep their default font.
	 */
	private void setTypeface() {
		if (App.typeFace == null) {
			return;
		}
		username.setTypeface(App.typeFace);
		tip.setTypeface(App.typeFace);
		forget.setTypeface(App.typeFace);
		other.setTypeface(App.typeFace);
	}

	/** 获取头像显示 */
	private void getAvatar() {
		head.setImageResource(R.drawable.head);
	}

	static void callShowAnimation(GestureLoginActivity activity, String message) {
		activity.showAnimation(message);
	}

	/**
	 * Replaces the tip text, turns it red and plays the shake animation; nothing here restores the
	 * earlier text or color.
	 */
	private void showAnimation(String message) {
		tip.setText(message);
		tip.setTextColor(getResources().getColor(R.color.statusbar_red_color));
		tip.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
	}

	/**
	 * Only tag 8 opens a dialog, a non-cancelable server-down notice: cancel just dismisses it,
	 * and retry calls callGestureLogin, which sends the current customerPassword again.
	 */
	public void showRunningActivityDialog(int tag) {
		switch (tag) {
		case 8:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage(getString(R.string.general_server_down), 16);
			rdialog.setLeftButton("取消", true, new GestureLoginServerDownCancelClickListener(this));
			rdialog.setRightButton("重试", new GestureLoginRetryClickListener(this));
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
	public void finish() {
		super.finish();
	}

	/********************************* 和后台交互代码 *******************************************************/

	static void callGestureLogin(GestureLoginActivity activity) {
		activity.GestureLogin();
	}

	/**
	 * Uses loginType "1", the account type and account saved in preferences, an empty login
	 * password, and no session-key request.
	 */
	private void GestureLogin() {
		GestureLogin(customerPassword, "1", sp.getStringByKey(Constants.LOGIN_ACCOUNT_TYPE),
				sp.getStringByKey(Constants.LOGIN_ACCOUNT), "", false);
	}

	static void callGestureLogin(GestureLoginActivity activity, String z_password,
			String loginType, String loginAccountType, String loginAccount,
			String loginPassowrd, boolean isGetNewSessionKey) {
		activity.GestureLogin(z_password, loginType, loginAccountType,
				loginAccount, loginPassowrd, isGetNewSessionKey);
	}

	private void GestureLogin(String z_password, String loginType,
									String loginAccountType, String loginAccount,
									String loginPassowrd, boolean isGetNewSessionKey) {
		// When isGetNewSessionKey is true, only a session key is requested, flagged GESTURE_LOGIN,
		// and no login is posted by this call.
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(GESTURE_LOGIN), errorListener(GESTURE_LOGIN));
			return;
		}
		// 手势密码作为 z_password 加密发送；手势登录不带登录密码（loginPassowrd 为空）
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", z_password);
		params.put("loginType", loginType);
		params.put("loginAccountType", loginAccountType);
		params.put("loginAccount", loginAccount);
		// loginPassowrd is never put into params, so only four fields are sent, and the same
		// loginBean is reused on every post.
		ServerClient.post(Constants.HandleTag.GESTURE_LOGIN, params, false, loginBean, successListener(),
				errorListener(GESTURE_LOGIN));
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
		return new GestureLoginCheckVersionSuccessListener(this, flag);
	}

	private Response.Listener<BaseBean> successListener() {
		return new GestureLoginSuccessListener(this);
	}

	private Response.ErrorListener errorListener(int flag) {
		return new GestureLoginErrorListener(this, flag);
	}

	/**
	 * Gives the listeners the main-thread handler.
	 */
	static Handler handlerOf(GestureLoginActivity activity) {
		return activity.mHandler;
	}
}
