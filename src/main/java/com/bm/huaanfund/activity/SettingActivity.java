/*
 * Runs the account settings screen: head portrait, masked phone number, gesture-password switch,
 * installed and newer app version, service telephone and logout. onCreate calls findViews, init
 * and addListeners in that order. init reads the customer number from preferences and the login
 * identity from LoginBean, then starts a version request; onResume redraws the gesture switch and
 * requests user info again. Each request method either posts to ServerClient or, when asked for a
 * new session key, first fetches one with listeners carrying the request's flag. Package-level
 * static accessors and call* helpers let the separate listener classes read and change this
 * activity's fields and drive its screen updates.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.LoginOutBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.bean.UserListBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.utils.TakePhoto;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.PicPopupWindow;
import com.edog.ELibrary;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置
 */
@SuppressLint({"NewApi", "HandlerLeak", "CutPasteId"})
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	// The activity, header and gesture widgets below are read by the listener classes through the
	// static accessors, so renaming a field means updating its accessor too.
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
	// Preferences store named Constants.SP_NAME; holds the gesture password, customer number,
	// head-portrait path, login state and version data that this screen reads and writes.
	private SharedPreferencesUtil shared;
	private String customerNo;
	private String idType;
	private String idNo;
	// Path of the saved head portrait, loaded in init and replaced when a new photo is saved in
	// onActivityResult.
	private String imagePath;
	Bitmap bmp;
	InputStream is;
	private TakePhoto mTakePhoto = null;
	// Read through iOf and written through setI, so classes outside this one can change
	// it between callbacks.
	private int i = 0;
	// Response object handed to the login post; the same instance is reused for every login
	// attempt.
	LoginBean loginBean = new LoginBean();
	Intent intent = null;
	// Response object handed to the user-info post; callShowPhone replaces it with the bean it
	// receives.
	UserListBean userListBean = new UserListBean();
	List<UserListBean.UserInfoBean> detail = new ArrayList<>();
	// True when no gesture password is stored; showGestureState sets it, and onClick uses it to
	// choose between opening gesture setup and asking for the login password.
	private boolean isOff;
	SharedPreferencesUtil ss;
	// Starts false and is toggled from outside the class through setDisplayFlg; isDisplayFlgOf reads it back.
	private boolean isDisplayFlg = false;
	private int tag;
	// Replaced by callShowVersion with the last version answer.
	SessionBean sessionBean = new SessionBean();
	private int requestId;
	int IsNew = 0;
	// Starts non-null and is replaced from outside the class through setPassword; passwordOf reads it.
	private String password = "";
	InputMethodManager imm;
	EditText mPasswordEditText;
	View view_01, view_02;

	// Runs when the password keyboard closes. It drops the popup reference and redraws the switch
	// from preferences, so the switch shows on again unless the gesture password was deleted.
	private KeyboardPopupWindow.OnCompleteModifyListener onCompleteModifyListener = new KeyboardPopupWindow.OnCompleteModifyListener() {
		static {
			ELibrary.getLibrary().i1("NTg5");
		}

		@Override
		public void OnCompleteModified() {
			// 键盘关闭：手势开关显示本机的实际状态
			mHPopupWindow = null;
			showGestureState();
		}
	};

	private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {
		static {
			ELibrary.getLibrary().i1("NTkw");
		}

		@Override
		public void OnDeltelModified(String pwd) {
			// 关闭手势密码前，用登录密码在服务器上验证
			password = pwd;
			if (mHPopupWindow != null) {
				mHPopupWindow.dismiss();
			}
			// The typed password is kept in the field so callRequest(LOGIN) can resend it after a
			// fresh session key; the login name is idNo taken from LoginBean in init.
			LoginAccount("", "", "", idNo, password, false);
		}
	};

	// Photo-source menu: it is dismissed first, then the camera or gallery is opened, and the
	// picture comes back through onActivityResult.
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {
		static {
			ELibrary.getLibrary().i1("MTc1");
		}

		@Override
		public void onClick(View v) {
			menuWindow.dismiss();
			switch (v.getId()) {
			case R.id.camera:
				mTakePhoto.takePhoto();
				break;
			case R.id.photo:
				mTakePhoto.pickPhoto();
				break;
			default:
				break;
			}
		}
	};

	private PopupWindow.OnDismissListener spinerDismissListener = new PopupWindow.OnDismissListener() {
		static {
			ELibrary.getLibrary().i1("MTc2");
		}

		@Override
		public void onDismiss() {
			// Clearing the flag lets the next tap on the portrait row open a new menu; onClick
			// will not open a second one while the flag is set.
			isDisplayFlg = false;
		}
	};

	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTc3");
		}

		@Override
		public void handleMessage(Message msg) {
			// The message's what value is the tag; only 5, 6 and 8 produce a dialog.
			showRunningActivityDialog(msg.what);
		}
	};

	/** Request flags. */
	private static final int LOGIN = 1;
	private static final int LOGIN_OUT = 2;
	static final int USER_INFO = 3;
	private static final int CHECK_VERSION = 4;

	static {
		ELibrary.getLibrary().i1("OTEw");
	}


	static RelativeLayout rlChangeGesturePasswordOf(SettingActivity activity) {
		return activity.rlChangeGesturePassword;
	}

	static TextView tvPhoneNumOf(SettingActivity activity) {
		return activity.tvPhoneNum;
	}

	static ImageButton gesturePasswordOf(SettingActivity activity) {
		return activity.gesturePassword;
	}

	static SharedPreferencesUtil preferencesOf(SettingActivity activity) {
		return activity.shared;
	}

	static TakePhoto takePhotoOf(SettingActivity activity) {
		return activity.mTakePhoto;
	}

	static PicPopupWindow menuWindowOf(SettingActivity activity) {
		return activity.menuWindow;
	}

	static MDialog mdialogOf(SettingActivity activity) {
		return activity.mdialog;
	}

	static MDialog rdialogOf(SettingActivity activity) {
		return activity.rdialog;
	}

	static int iOf(SettingActivity activity) {
		return activity.i;
	}

	// Lets callers outside this class overwrite i. The new value is visible to later reads through
	// iOf.
	static void setI(SettingActivity activity, int i) {
		activity.i = i;
	}

	static MDialog dialogOf(SettingActivity activity) {
		return activity.dialog;
	}

	static int requestIdOf(SettingActivity activity) {
		return activity.requestId;
	}

	static String customerNoOf(SettingActivity activity) {
		return activity.customerNo;
	}

	static int tagOf(SettingActivity activity) {
		return activity.tag;
	}

	static String idTypeOf(SettingActivity activity) {
		return activity.idType;
	}

	static String idNoOf(SettingActivity activity) {
		return activity.idNo;
	}

	static TextView tvWeiWalletVersionsOf(SettingActivity activity) {
		return activity.tvWeiWalletVersions;
	}

	static void setDisplayFlg(SettingActivity activity, boolean isDisplayFlg) {
		activity.isDisplayFlg = isDisplayFlg;
	}

	static boolean isDisplayFlgOf(SettingActivity activity) {
		return activity.isDisplayFlg;
	}

	static String passwordOf(SettingActivity activity) {
		return activity.password;
	}

	static void setPassword(SettingActivity activity, String password) {
		activity.password = password;
	}


	/** Repeats the request picked by flag, with the screen's state. */
	static void callRequest(SettingActivity a, int flag, boolean isGetNewSessionKey) {
		// Reissues the request chosen by flag using the screen's stored state, with an empty
		// session key argument. Any flag other than the first three reruns CheckVersion. Example:
		// callRequest(a, LOGIN_OUT, true) calls LoginOutAccount("", true), which only fetches a
		// new session key.
		switch (flag) {
		case LOGIN:
			a.LoginAccount("", "", "", a.idNo, a.password, isGetNewSessionKey);
			break;
		case LOGIN_OUT:
			a.LoginOutAccount("", isGetNewSessionKey);
			break;
		case USER_INFO:
			a.getUserInfo("", a.customerNo, a.idType, a.idNo, isGetNewSessionKey);
			break;
		default:
			a.CheckVersion("", isGetNewSessionKey);
			break;
		}
	}

	static int flagOf(String funcCode) {
		// Maps a function code to a request flag. A code matching none of the three, including the
		// session code or null, yields CHECK_VERSION, so callRequest then reruns the version
		// check.
		if (Constants.HandleTag.LOGIN.equals(funcCode)) {
			return LOGIN;
		} else if (Constants.HandleTag.LOGIN_OUT.equals(funcCode)) {
			return LOGIN_OUT;
		} else if (Constants.HandleTag.USER_INFO.equals(funcCode)) {
			return USER_INFO;
		}
		return CHECK_VERSION;
	}

	/** 登录密码正确：关闭手势密码 */
	static void callGestureOff(SettingActivity a) {
		// With the key deleted, showGestureState reads an empty value, turns the switch off and
		// hides the change-gesture row and its divider.
		a.shared.deleteByKey(Constants.GESTURE_PASSWORD);
		a.showGestureState();
		a.showToast("手势密码已关闭");
	}

	/** 已退出：本机忘记登录，回到未登录的首页 */
	static void callLoggedOut(SettingActivity a) {
		// Clears the static login identity and the stored login flag before leaving, so screens
		// opened afterwards see a logged-out state.
		LoginBean.setLoginAccount(null);
		LoginBean.setLoginAccountType(null);
		a.shared.saveBoolean(Constants.LOGIN_STATE, false);
		a.intent = new Intent(a, MainActivity.class);
		// CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and removes the
		// activities above it; finish ends this one as well.
		a.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		a.startActivity(a.intent);
		a.finish();
	}

	/** 本机版本，服务器有更新的版本时一并显示；版本页从 shared 读取 */
	static void callShowVersion(SettingActivity a, SessionBean bean) {
		a.sessionBean = bean;
		// The new version and update URL are stored first so the version page can read them from
		// shared.
		a.shared.saveString(Constants.NEW_CLIENT_VERSION, bean.newClientVersion);
		a.shared.saveString(Constants.UPDATE_URL, bean.updateUrl);
		String installed = installedVersion(a);
		// A newer version is shown only when updateUrl is non-empty; TextUtils treats null as
		// empty. Example: installed "2.1", updateUrl set and newClientVersion "2.3" give
		// "V2.1（最新V2.3）"; an empty URL gives "V2.1".
		a.tvWeiWalletVersions.setText(TextUtils.isEmpty(bean.updateUrl) ? "V" + installed
				: "V" + installed + "（最新V" + bean.newClientVersion + "）");
	}

	static String installedVersion(Context context) {
		try {
			// Returns the installed versionName; if the package lookup fails the result is "", so
			// the label becomes just "V".
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	static void callShowPhone(SettingActivity a, UserListBean bean) {
		a.userListBean = bean;
		a.detail = bean.detail;
		// Only the first detail entry is read, so the bean must carry at least one.
		String mobile = a.detail.get(0).mobileTelephone;
		// An 11-character number is masked in the middle: "13812345678" becomes "138****5678". Any
		// other length, or null, is passed to setText unchanged.
		a.tvPhoneNum.setText(mobile != null && mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
	}

	private void showGestureState() {
		// The switch state comes only from whether a gesture password is stored; an empty or
		// missing value counts as off.
		isOff = TextUtils.isEmpty(shared.getStringByKey(Constants.GESTURE_PASSWORD));
		gesturePassword.setImageResource(isOff ? R.drawable.switch_off : R.drawable.switch_on);
		rlChangeGesturePassword.setVisibility(isOff ? View.GONE : View.VISIBLE);
		// The divider view_02 is hidden together with the change-gesture row.
		view_02.setVisibility(isOff ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// findViews must run before init, which writes to title and the portrait view;
		// addListeners comes last so no click arrives before the fields are set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		findViews();
		init();
		addListeners();
	}


	@Override
	public void findViews() {
		ivBack = (ImageView) findViewById(R.id.iv_back_operate);
		title = (TextView) findViewById(R.id.tv_top_title);
		rlHeadPortrait = (RelativeLayout) findViewById(R.id.layout_setting_head_portrait);
		iv_head_portrait = (CircleImageView) findViewById(R.id.iv_head_portrait);
		tvSettingheadPortrait = (TextView) findViewById(R.id.tv_setting_head_portrait);
		rlPoneNumber = (RelativeLayout) findViewById(R.id.layout_phone_number);
		tvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
		phoneNumber = (TextView) findViewById(R.id.phone_number);
		tvPhoneNum = (TextView) findViewById(R.id.setting_phone_number);
		rlPresionalInfo = (RelativeLayout) findViewById(R.id.layout_persion_info);
		tvPersonalInfo = (TextView) findViewById(R.id.tv_personal_info);
		rlRiskAssessment = (RelativeLayout) findViewById(R.id.layout_risk_assessment);
		tvRiskassessment = (TextView) findViewById(R.id.risk_assessment);
		tvRiskAssessmentResult = (TextView) findViewById(R.id.risk_assessment_result);
		ivRiskAssessment = (ImageView) findViewById(R.id.iv_risk_assessment);
		rlChangePassword = (RelativeLayout) findViewById(R.id.layout_change_password);
		tvChangePassword = (TextView) findViewById(R.id.tv_change_password);
		tvGesture_password = (TextView) findViewById(R.id.gesture_password);
		gesturePassword = (ImageButton) findViewById(R.id.btn_gesture_password);
		rlChangeGesturePassword = (RelativeLayout) findViewById(R.id.layout_change_gesturepassword);
		tvChangeGestureGassword = (TextView) findViewById(R.id.tv_change_gesturepassword);
		rlHelpCenter = (RelativeLayout) findViewById(R.id.layout_help_center);
		tvHelpCenter = (TextView) findViewById(R.id.tv_help_center);
		rlServiceTel = (RelativeLayout) findViewById(R.id.layout_service_tel);
		tvServiceTel = (TextView) findViewById(R.id.tv_service_tel);
		serviceTel = (TextView) findViewById(R.id.service_telephone_number);
		rlWeiWalletVersions = (RelativeLayout) findViewById(R.id.layout_wei_wallet_versions);
		tvWeiWalletVersions = (TextView) findViewById(R.id.tv_wei_wallet_versions);
		btnExit = (Button) findViewById(R.id.btn_exit);
		view_01 = findViewById(R.id.view_01);
		view_02 = findViewById(R.id.view_02);
	}


	@Override
	public void init() {
		shared = new SharedPreferencesUtil(this, Constants.SP_NAME);
		ss = new SharedPreferencesUtil(this);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		mTakePhoto = new TakePhoto(this);
		title.setText("设置");
		customerNo = shared.getStringByKey(Constants.CUSTOMER_NO);
		idType = LoginBean.loginAccountType;
		idNo = LoginBean.loginAccount;
		imagePath = shared.getStringByKey(Constants.HEAD_PORTRAIT);
		// The portrait is decoded only if a stored path exists on disk, at inSampleSize 2 (half
		// width and height).
		if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
			bmp = getBitmapByFilePath(imagePath, 2);
			iv_head_portrait.setImageBitmap(bmp);
		}
		setTypeface();
		// The first version request is sent without asking for a new session key.
		CheckVersion("", false);
	}


	@Override
	public void addListeners() {
		ivBack.setOnClickListener(this);
		rlHeadPortrait.setOnClickListener(this);
		rlPoneNumber.setOnClickListener(this);
		rlPresionalInfo.setOnClickListener(this);
		rlRiskAssessment.setOnClickListener(this);
		rlChangePassword.setOnClickListener(this);
		gesturePassword.setOnClickListener(this);
		rlChangeGesturePassword.setOnClickListener(this);
		rlServiceTel.setOnClickListener(this);
		rlWeiWalletVersions.setOnClickListener(this);
		btnExit.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		String screen = null;
		switch (v.getId()) {
		case R.id.iv_back_operate:
			finish();
			break;
		case R.id.layout_setting_head_portrait:
			// The flag keeps repeated taps from stacking portrait menus until the dismiss listener
			// clears it.
			if (!isDisplayFlg) {
				isDisplayFlg = true;
				menuWindow = new PicPopupWindow(this, itemsOnClick);
				menuWindow.setOnDismissListener(spinerDismissListener);
				menuWindow.showAtLocation((View) findViewById(R.id.ll_setting), Gravity.BOTTOM, 0, 0);
			}
			break;
		case R.id.layout_persion_info:
			screen = "PersionalInfoActivity";
			break;
		case R.id.layout_risk_assessment:
			screen = "RiskAssessmentActivity";
			break;
		case R.id.layout_phone_number:
			screen = "ChangePhoneNumberActivity";
			break;
		case R.id.layout_change_password:
			intent = new Intent(this, SetPwdActivity.class);
			intent.putExtra("byteFlag", ShareDatas.MODIFY_LOGIN_PWD);
			startActivity(intent);
			break;
		case R.id.btn_gesture_password:
			// Switch off opens gesture setup; switch on asks for the login password before the
			// gesture can be turned off.
			if (isOff) {
				screen = "GestureSettingActivity";
			} else {
				// 关闭手势密码：先输入登录密码
				setShowKeyboardDialog(this);
				// Relies on setShowKeyboardDialog leaving mHPopupWindow non-null, since it is
				// dereferenced straight away.
				mHPopupWindow.setOnModifyListener(onModifyListener);
				mHPopupWindow.setOnCompleteModifyListener(onCompleteModifyListener);
				((TextView) mHPopupWindow.getContentView().findViewById(R.id.al_title)).setText("请输入登录密码");
			}
			break;
		case R.id.layout_change_gesturepassword:
			screen = "GestureSettingActivity";
			break;
		case R.id.layout_service_tel:
			// ACTION_DIAL opens the dialer with the number filled in and does not place the call
			// itself.
			intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceTel.getText().toString()));
			startActivity(intent);
			break;
		case R.id.layout_wei_wallet_versions:
			screen = "WeiQianBaoVersionActivity";
			break;
		case R.id.btn_exit:
			showExitDialog();
			break;
		default:
			break;
		}
		if (screen != null) {
			intent = new Intent();
			// The screen name is appended to this package; if no activity of that class is
			// declared, startActivity throws ActivityNotFoundException.
			intent.setClassName(this, "com.bm.huaanfund.activity." + screen);
			startActivity(intent);
		}
	}


	private void setTypeface() {
		// Without a loaded typeface the default fonts stay; btnExit is included because Button is
		// a TextView.
		if (App.typeFace == null) {
			return;
		}
		for (TextView v : new TextView[] {title, tvSettingheadPortrait, tvPhoneNumber, tvPhoneNum, tvPersonalInfo,
				tvRiskassessment, tvChangePassword, tvGesture_password, tvChangeGestureGassword,
				tvServiceTel, serviceTel, tvWeiWalletVersions, btnExit}) {
			v.setTypeface(App.typeFace);
		}
	}


	/**
	 * 退出登录窗口
	 */
	private void showExitDialog() {
		// Kept in a field so the cancel and confirm listeners can reach it through dialogOf.
		dialog = new MDialog(this, true);
		dialog.setTitle("提示");
		dialog.setMessage("确定退出当前账户？", 16);
		dialog.setLeftButton("取消", true, new SettingExitCancelClickListener(this));
		dialog.setRightButton("退出", new SettingExitConfirmClickListener(this));
		dialog.show();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and results without data leave the current portrait unchanged.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		try {
			if (requestCode == TakePhoto.PICK_PHOTO && data.getData() != null) {
				is = getContentResolver().openInputStream(data.getData());
				bmp = BitmapFactory.decodeStream(is);
				is.close();
			} else if (requestCode == TakePhoto.TAKE_PHOTO && data.getExtras() != null) {
				// A camera capture returns its bitmap in the "data" extra.
				bmp = (Bitmap) data.getExtras().get("data");
			}
			if (bmp == null) {
				return;
			}
			// If saving throws IOException, a toast is shown and the old path and image stay in
			// place.
			imagePath = mTakePhoto.save(bmp);
		} catch (IOException e) {
			showToast("头像保存失败");
			return;
		}
		// 圆形显示，并记下路径供其他页面的头像使用
		iv_head_portrait.setImageBitmap(bmp);
		// Other screens read this key to show the same portrait.
		shared.saveString(Constants.HEAD_PORTRAIT, imagePath);
	}


	static void callShowDialog(SettingActivity activity, String message, String code) {
		// Used by the listener classes to show a server message; showDialog stores the dialog in
		// mdialog, which SettingDialogConfirmClickListener dismisses.
		activity.showDialog(message, code);
	}

	private void showDialog(String message, String code) {
		mdialog = new MDialog(this, true);
		mdialog.setTitle("提示");
		mdialog.setMessage(message, 16);
		// The empty, hidden left button leaves a single confirm button; the code passed on decides
		// whether the stored password is cleared.
		mdialog.setLeftButton("", false, null);
		mdialog.setRightButton("确定", new SettingDialogConfirmClickListener(this, code));
		mdialog.show();
	}


	public void showRunningActivityDialog(int myTag) {
		switch (myTag) {
		// Tags 5 and 6 both mean the session expired; that dialog is not cancellable by the back
		// key. Tag 8 offers a retry after a server failure.
		case 5:
		case 6:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage("您停留时间过久，请重新登录", 16);
			rdialog.setLeftButton("取消", true, new SettingExpiredCancelClickListener(this));
			rdialog.setRightButton("重新登录", new SettingReloginClickListener(this));
			rdialog.setCancelable(false);
			rdialog.show();
			break;
		case 8:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage(getString(R.string.general_server_down), 16);
			rdialog.setLeftButton("取消", true, null);
			rdialog.setRightButton("重试", new SettingRetryClickListener(this));
			rdialog.show();
			break;
		default:
			break;
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		// 从其他页面回来：手势开关和手机号码（可能已更换）重新显示
		showGestureState();
		// User info is requested on every resume so a phone number changed on another screen shows
		// up.
		getUserInfo("", customerNo, idType, idNo, false);
	}


	@Override
	protected void onStart() {
		super.onStart();
		// IsShowing is set by SettingProcessCheckListener when the session was still valid; it is
		// reset here and, if a user is logged in with a gesture password stored, the gesture lock
		// screen opens.
		if (IsShowing) {
			IsShowing = false;
			if (LoginBean.loginAccount != null && !TextUtils.isEmpty(shared.getStringByKey(Constants.GESTURE_PASSWORD))) {
				intent = new Intent(this, GestureLoginActivity.class);
				startActivity(intent);
			}
		}
	}


	@Override
	protected void onStop() {
		super.onStop();
		// A new ProcessTask is started on every stop; its result decides whether onStart shows the
		// gesture lock next time.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new SettingProcessCheckListener(this));
		task.execute();
	}


	public static Bitmap getBitmapByFilePath(String filePath, int downsize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// downsize is clamped to at least 1: 2 gives half width and height (a quarter of the
		// pixels), while 0 or a negative value decodes at full size.
		options.inSampleSize = Math.max(1, downsize);
		return BitmapFactory.decodeFile(filePath, options);
	}


	static void callLoginAccount(SettingActivity activity, String sessionKey, String ssoToken, String token, String loginName,
	String loginPwd, boolean isGetNewSessionKey) {
		activity.LoginAccount(sessionKey, ssoToken, token, loginName, loginPwd, isGetNewSessionKey);
	}

	// 请求登录接口交易
	private void LoginAccount(String sessionKey, String ssoToken, String token, String loginName, String loginPwd,
	boolean isGetNewSessionKey) {
		// With isGetNewSessionKey only the session key is fetched; the listener carries LOGIN so
		// that request can follow.
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(LOGIN), errorListener(LOGIN));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		// loginName is sent as the account and loginPwd as z_password, with the account type from
		// idType.
		params.put("z_password", loginPwd);
		params.put("loginType", "1");
		params.put("loginAccountType", idType);
		params.put("loginAccount", loginName);
		ServerClient.post(Constants.HandleTag.LOGIN, params, false, loginBean, successListener(), errorListener(LOGIN));
	}

	static void callLoginOutAccount(SettingActivity activity, String sessionKey, boolean isGetNewSessionKey) {
		activity.LoginOutAccount(sessionKey, isGetNewSessionKey);
	}

	// 请求退出账户接口交易
	private void LoginOutAccount(String sessionKey, boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(LOGIN_OUT), errorListener(LOGIN_OUT));
			return;
		}
		// Logout sends an empty parameter map.
		ServerClient.post(Constants.HandleTag.LOGIN_OUT, new HashMap<String, String>(), false, new LoginOutBean(),
				successListener(), errorListener(LOGIN_OUT));
	}

	static void callGetUserInfo(SettingActivity activity, String sessionKey, String customerNo, String idType, String idNo,
	boolean isGetNewSessionKey) {
		activity.getUserInfo(sessionKey, customerNo, idType, idNo, isGetNewSessionKey);
	}

	// 请求getUserInfo接口交易
	private void getUserInfo(String sessionKey, String customerNo, String idType, String idNo,
	boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(USER_INFO), errorListener(USER_INFO));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		// The sessionKey argument is sent as z_password; onResume and callRequest pass an empty
		// string.
		params.put("z_password", sessionKey);
		params.put("customerNo", customerNo);
		params.put("idType", idType);
		params.put("idNo", idNo);
		ServerClient.post(Constants.HandleTag.USER_INFO, params, false, userListBean, successListener(), errorListener(USER_INFO));
	}

	static void callCheckVersion(SettingActivity activity, String sessionKey, boolean isGetNewSessionKey) {
		activity.CheckVersion(sessionKey, isGetNewSessionKey);
	}

	// 请求checkVersion接口交易
	private void CheckVersion(String sessionKey, boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(CHECK_VERSION), errorListener(CHECK_VERSION));
			return;
		}
		// The session function answers the newest version for this client's; the login's session
		// is kept (the answer is not made the app's session).
		Map<String, String> params = new HashMap<String, String>();
		// Sends the installed versionName and a new SessionBean for each request.
		params.put("clientVersion", installedVersion(this));
		ServerClient.post(Constants.HandleTag.SESSION, params, false, new SessionBean(), successListener(),
				errorListener(CHECK_VERSION));
	}

	// 回调函数
	private Response.Listener<BaseBean> checkVersionSuccessListener(int ctrl) {
		// Used for every session-key fetch; ctrl records which request the fetch was for.
		return new SettingCheckVersionSuccessListener(this, ctrl);
	}

	private Response.Listener<BaseBean> successListener() {
		// One success listener type serves all four posts; the error listener instead carries the
		// request flag.
		return new SettingSuccessListener(this);
	}

	private Response.ErrorListener errorListener(int ctrl) {
		return new SettingErrorListener(this, ctrl);
	}

	static Handler handlerOf(SettingActivity activity) {
		// Lets the listener classes post tagged messages to mHandler.
		return activity.mHandler;
	}
}
