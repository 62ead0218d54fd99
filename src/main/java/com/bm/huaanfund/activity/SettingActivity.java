package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.bean.UserListBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.utils.TakePhoto;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.PicPopupWindow;
import com.edog.ELibrary;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 */
@SuppressLint({"NewApi", "HandlerLeak", "CutPasteId"})
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	// The activity, header and gesture widgets below are read by the listener classes through the
	// static access$ methods, so renaming a field means updating its accessor too.
	private TextView title;
	private Button btnExit;
	private ImageView ivBack;
	private MDialog dialog;
	private MDialog mdialog;
	private MDialog rdialog;
	private CircleImageView iv_head_portrait;
	private TextView tvSettingheadPortrait;
	private TextView tvPersonalInfo;
	private TextView tvRiskassessment;
	private TextView tvRiskAssessmentResult;
	private TextView tvPhoneNumber;
	private TextView phoneNumber;
	private TextView tvChangePassword;
	private TextView tvGesture_password;
	private TextView tvChangeGestureGassword;
	private TextView tvWeiWalletVersions;
	private TextView tvPhoneNum;
	private TextView tvServiceTel;
	private TextView serviceTel;
	private TextView tvHelpCenter;
	private RelativeLayout rlHeadPortrait;
	private RelativeLayout rlPresionalInfo;
	private RelativeLayout rlChangePassword;
	private RelativeLayout rlChangeGesturePassword;
	private RelativeLayout rlPoneNumber;
	private RelativeLayout rlRiskAssessment;
	private RelativeLayout rlWeiWalletVersions;
	private RelativeLayout rlServiceTel;
	private RelativeLayout rlHelpCenter;
	private ImageView ivRiskAssessment;
	private PicPopupWindow menuWindow;
	private ImageButton gesturePassword;
	private SharedPreferencesUtil shared;
	private String customerNo;
	private String idType;
	private String idNo;
	private String imagePath;
	Bitmap bmp;
	InputStream is;
	private TakePhoto mTakePhoto = null;
	// Read through access$0 and written through access$1, so classes outside this one can change
	// it between callbacks.
	private int i = 0;
	LoginBean loginBean = new LoginBean();
	Intent intent = null;
	UserListBean userListBean = new UserListBean();
	List<UserListBean.UserInfoBean> detail = new ArrayList<>();
	private boolean isOff;
	SharedPreferencesUtil ss;
	// Starts false and is toggled from outside the class through access$7; access$8 reads it back.
	private boolean isDisplayFlg = false;
	private int tag;
	SessionBean sessionBean = new SessionBean();
	private int requestId;
	int IsNew = 0;
	// Starts non-null and is replaced from outside the class through access$2; access$10 reads it.
	private String password = "";
	InputMethodManager imm;
	EditText mPasswordEditText;
	View view_01, view_02;

	// These listeners are built as instance fields, so each activity instance owns its own set and
	// they exist before onCreate runs.
	private KeyboardPopupWindow.OnCompleteModifyListener onCompleteModifyListener = new KeyboardPopupWindow.OnCompleteModifyListener() {
		static {
			// Runs once, when this listener class is first loaded, and not on each callback.
			ELibrary.getLibrary().i1("NTg5");
		}

		@Override
		public void OnCompleteModified() {
		}
	};

	private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {
		static {
			ELibrary.getLibrary().i1("NTkw");
		}

		@Override
		public void OnDeltelModified(String pwd) {
		}
	};

	private View.OnClickListener itemsOnClick = new View.OnClickListener() {
		static {
			ELibrary.getLibrary().i1("MTc1");
		}

		@Override
		public void onClick(View v) {
		}
	};

	private PopupWindow.OnDismissListener spinerDismissListener = new PopupWindow.OnDismissListener() {
		static {
			ELibrary.getLibrary().i1("MTc2");
		}

		@Override
		public void onDismiss() {
		}
	};

	// Created with no Looper argument, so it binds to the thread that constructs the activity, and
	// its messages are handled on that thread.
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTc3");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};

	static {
		// Runs once when SettingActivity is loaded, before any instance and before the listener
		// classes' own static blocks.
		ELibrary.getLibrary().i1("OTEw");
	}


	// Each static accessor takes the activity explicitly, so other classes in this package can
	// reach private members without holding a field reference.
	static RelativeLayout access$12(SettingActivity activity) {
		return activity.rlChangeGesturePassword;
	}

	static TextView access$13(SettingActivity activity) {
		return activity.tvPhoneNum;
	}

	static ImageButton access$11(SettingActivity activity) {
		return activity.gesturePassword;
	}

	static SharedPreferencesUtil access$3(SettingActivity activity) {
		return activity.shared;
	}

	static TakePhoto access$5(SettingActivity activity) {
		return activity.mTakePhoto;
	}

	static PicPopupWindow access$6(SettingActivity activity) {
		return activity.menuWindow;
	}

	static MDialog access$18(SettingActivity activity) {
		return activity.mdialog;
	}

	static MDialog access$19(SettingActivity activity) {
		return activity.rdialog;
	}

	static int access$0(SettingActivity activity) {
		return activity.i;
	}

	// Lets callers outside this class overwrite i. The new value is visible to later reads through
	// access$0.
	static void access$1(SettingActivity activity, int i) {
		activity.i = i;
	}

	static MDialog access$16(SettingActivity activity) {
		return activity.dialog;
	}

	static int access$24(SettingActivity activity) {
		return activity.requestId;
	}

	static String access$20(SettingActivity activity) {
		return activity.customerNo;
	}

	static int access$9(SettingActivity activity) {
		return activity.tag;
	}

	static String access$21(SettingActivity activity) {
		return activity.idType;
	}

	static String access$22(SettingActivity activity) {
		return activity.idNo;
	}

	static TextView access$15(SettingActivity activity) {
		return activity.tvWeiWalletVersions;
	}

	static void access$7(SettingActivity activity, boolean isDisplayFlg) {
		activity.isDisplayFlg = isDisplayFlg;
	}

	static boolean access$8(SettingActivity activity) {
		return activity.isDisplayFlg;
	}

	static String access$10(SettingActivity activity) {
		return activity.password;
	}

	static void access$2(SettingActivity activity, String password) {
		activity.password = password;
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


	private void setTypeface() {
	}


	/**
	 * 退出登录窗口
	 */
	private void showExitDialog() {
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}


	// Forwards to the private showDialog, keeping message and code in the same order.
	static void access$26(SettingActivity activity, String message, String code) {
		activity.showDialog(message, code);
	}

	private void showDialog(String message, String code) {
	}


	public void showRunningActivityDialog(int myTag) {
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


	public static Bitmap getBitmapByFilePath(String filePath, int downsize) {
		return null;
	}


	// The argument order must match LoginAccount exactly. Five adjacent parameters are Strings, so
	// a swap still compiles and sends the wrong values.
	static void access$4(SettingActivity activity, String sessionKey, String ssoToken, String token, String loginName,
	String loginPwd, boolean isGetNewSessionKey) {
		activity.LoginAccount(sessionKey, ssoToken, token, loginName, loginPwd, isGetNewSessionKey);
	}

	// 请求登录接口交易
	private void LoginAccount(String sessionKey, String ssoToken, String token, String loginName, String loginPwd,
	boolean isGetNewSessionKey) {
	}

	// Forwards to the private LoginOutAccount with the session key and the renewal flag unchanged.
	static void access$17(SettingActivity activity, String sessionKey, boolean isGetNewSessionKey) {
		activity.LoginOutAccount(sessionKey, isGetNewSessionKey);
	}

	// 请求退出账户接口交易
	private void LoginOutAccount(String sessionKey, boolean isGetNewSessionKey) {
	}

	// customerNo, idType and idNo are all Strings. Keep this order in step with getUserInfo,
	// because a swap still compiles.
	static void access$23(SettingActivity activity, String sessionKey, String customerNo, String idType, String idNo,
	boolean isGetNewSessionKey) {
		activity.getUserInfo(sessionKey, customerNo, idType, idNo, isGetNewSessionKey);
	}

	// 请求getUserInfo接口交易
	private void getUserInfo(String sessionKey, String customerNo, String idType, String idNo,
	boolean isGetNewSessionKey) {
	}

	// Forwards to the private CheckVersion with the same two arguments.
	static void access$14(SettingActivity activity, String sessionKey, boolean isGetNewSessionKey) {
		activity.CheckVersion(sessionKey, isGetNewSessionKey);
	}

	// 请求checkVersion接口交易
	private void CheckVersion(String sessionKey, boolean isGetNewSessionKey) {
	}

	// 回调函数
	private Response.Listener<BaseBean> checkVersionSuccessListener(int ctrl) {
		return null;
	}

	private Response.Listener<BaseBean> successListener() {
		return null;
	}

	private Response.ErrorListener errorListener(int ctrl) {
		return null;
	}

	// Exposes mHandler so outside code can post messages to be handled on the handler's thread.
	static Handler access$25(SettingActivity activity) {
		return activity.mHandler;
	}
}
