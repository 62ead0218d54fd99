package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.gesturel.GestureContentView;
import com.edog.ELibrary;

/**
 * The anonymous Handler below keeps an implicit reference to this activity. The annotation only
 * hides the lint warning.
 */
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
	 * Created with the activity, so it is never null before a login response arrives.
	 */
	LoginBean loginBean = new LoginBean();

	/**
	 * Starts empty rather than null. Nested classes set it through access$6 and read it through
	 * access$12.
	 */
	private String customerPassword = "";
	/**
	 * Nested classes read this only through access$0, and no accessor writes it.
	 */
	private String isLaunch = "";

	/**
	 * Built with no Looper argument, so it binds to the main thread that constructs the activity.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("ODk=");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};

	static {
		// Runs once per process on class initialization, before onCreate.
		ELibrary.getLibrary().i1("ODk2");
	}

	/**
	 * These static accessors let the nested classes reach private fields. They are static, so each
	 * takes the activity explicitly.
	 */
	static MDialog access$11(GestureLoginActivity activity) {
		return activity.rdialog;
	}

	static MDialog access$8(GestureLoginActivity activity) {
		return activity.mdialog;
	}

	static TextView access$4(GestureLoginActivity activity) {
		return activity.tip;
	}

	static GestureContentView access$5(GestureLoginActivity activity) {
		return activity.mGestureContentView;
	}

	static SharedPreferencesUtil access$1(GestureLoginActivity activity) {
		return activity.sp;
	}

	static Intent access$10(GestureLoginActivity activity) {
		return activity.intent;
	}

	static void access$9(GestureLoginActivity activity, Intent intent) {
		activity.intent = intent;
	}

	static String access$12(GestureLoginActivity activity) {
		return activity.customerPassword;
	}

	static void access$6(GestureLoginActivity activity, String customerPassword) {
		activity.customerPassword = customerPassword;
	}

	static String access$0(GestureLoginActivity activity) {
		return activity.isLaunch;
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

	@Override
	public void onClick(View v) {
	}

	/**
	 * Lets the gesture callback check a drawn code against the private validator.
	 */
	static boolean access$2(GestureLoginActivity activity, String inputPassword) {
		return activity.isInputPassValidate(inputPassword);
	}

	private boolean isInputPassValidate(String inputPassword) {
		return false;
	}

	private void showDialog() {
	}

	private void setTypeface() {
	}

	/** 获取头像显示 */
	private void getAvatar() {
	}

	static void access$3(GestureLoginActivity activity, String message) {
		activity.showAnimation(message);
	}

	private void showAnimation(String message) {
	}

	public void showRunningActivityDialog(int tag) {
	}

	@Override
	protected void onResume() {
	}

	/**
	 * Overridden, so every path that closes this screen passes through here.
	 */
	@Override
	public void finish() {
	}

	/********************************* 和后台交互代码 *******************************************************/

	static void access$7(GestureLoginActivity activity) {
		activity.GestureLogin();
	}

	private void GestureLogin() {
	}

	static void access$13(GestureLoginActivity activity, String z_password,
			String loginType, String loginAccountType, String loginAccount,
			String loginPassowrd, boolean isGetNewSessionKey) {
		// Forwards all six arguments in the same order, so both signatures must change together.
		activity.GestureLogin(z_password, loginType, loginAccountType,
				loginAccount, loginPassowrd, isGetNewSessionKey);
	}

	private void GestureLogin(String z_password, String loginType,
									String loginAccountType, String loginAccount,
									String loginPassowrd, boolean isGetNewSessionKey) {
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
		return null;
	}

	private Response.Listener<BaseBean> successListener() {
		return null;
	}

	private Response.ErrorListener errorListener(int flag) {
		return null;
	}

	/**
	 * Gives nested classes the main-thread handler.
	 */
	static Handler access$14(GestureLoginActivity activity) {
		return activity.mHandler;
	}
}
