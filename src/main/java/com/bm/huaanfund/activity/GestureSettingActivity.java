/*
 * Walks the user through setting an unlock gesture. The pattern is drawn twice and the two codes
 * must match; the login password is then typed on a keyboard popup, and both are posted to the
 * server. Draw events arrive through GestureSettingDrawCallBack into callGestureCodeInput, which
 * keeps mIsFirstInput, mFirstPassword and password as the shared state, and callStartOver resets
 * that state. The keyboard listener stores the login password and calls GestureSetting. A failed
 * request posts a code to mHandler, which turns it into a dialog. callGestureSaved records the
 * gesture in SharedPreferencesUtil before finishing.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.GestureBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.gesturel.GestureContentView;
import com.bm.huaanfund.views.gesturel.LockIndicator;
import com.edog.ELibrary;

import java.util.HashMap;
import java.util.Map;

/**
 * 手势设置
 */
@SuppressLint("HandlerLeak")
public class GestureSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 第一次输入手势
     */
    private boolean mIsFirstInput = true;
    /**
     * 第一次输入的密码
     */
    private String mFirstPassword = null;
    /**
     * 母容器
     */
    private FrameLayout mGestureContainer;
    /**
     * 手势密码界面内容
     */
    private GestureContentView mGestureContentView;
    /**
     * 重新绘制手势
     */
    private TextView gesturelreset;
    /**
     * 提示文字
     */
    private TextView gestureltitle;
    /**
     * 标题文字
     */
    private TextView title;
    /**
     * 用户保存信息的类
     */
    private SharedPreferencesUtil sp;
    /**
     * 返回
     */
    private ImageView gestureclose;
    /**
     * 手势指示
     */
    private LockIndicator mLockIndicator;

    /**
     * 密码错误时抖动
     */
    private Animation shakeAnimation;
    private MDialog mdialog;
    private MDialog rdialog;

    GestureBean gestureBean = new GestureBean();

    private String tag = "";

    private int statusBarColorResource = 0;
    /**
     * Mode string passed to GestureContentView in init.
     */
    public static final String GESTUREL_SETTING = "GESTUREL_SETTING";

    EditText mPasswordEditText;

    /**
     * Receives the login password typed on the keyboard popup once both drawings have matched. It
     * closes the popup and nulls the reference, so finish() does not dismiss it a second time,
     * then sends the request.
     */
    private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {
        static {
            ELibrary.getLibrary().i1("NTQ0");
        }

        @Override
        public void OnDeltelModified(String enterPwd) {
            // 输入的登录密码用来确认设置手势密码
            customerPassword = enterPwd;
            if (mHPopupWindow != null) {
                mHPopupWindow.dismiss();
                mHPopupWindow = null;
            }
            GestureSetting();
        }
    };
    InputMethodManager imm;

    /**
     * Confirmed gesture code, sent as the password parameter. It stays empty until the second
     * drawing matches and goes back to empty in callStartOver.
     */
    private String password = "";
    /**
     * Login password from the keyboard popup, sent as z_password.
     */
    private String customerPassword = "";
    Intent intent = null;
    String code = "";

    /**
     * Turns a message's what into a dialog through showRunningActivityDialog;
     * GestureSettingErrorListener sends 8, which is the server-down dialog.
     */
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("OTQ=");
        }

        @Override
        public void handleMessage(Message msg) {
            showRunningActivityDialog(msg.what);
        }
    };

    /**
     * Flag handed to the session-key and error listeners built for this request.
     */
    private static final int GESTURE_SETTING = 1;

    static {
        ELibrary.getLibrary().i1("ODk3");
    }

    /**
     * Package-level static bridges let the separate listener classes in this package read private
     * fields and call private methods.
     */
    static GestureContentView contentViewOf(GestureSettingActivity activity) {
        return activity.mGestureContentView;
    }

    static MDialog dialogOf(GestureSettingActivity activity) {
        return activity.rdialog;
    }

    static Handler handlerOf(GestureSettingActivity activity) {
        return activity.mHandler;
    }

    /**
     * 画完一次手势：少于4个点重画；第一次记下并显示在指示器上；第二次一致时请输入登录密码，不一致从头再来
     */
    static void callGestureCodeInput(GestureSettingActivity activity, String inputCode) {
        // Checked first, so a too-short pattern counts neither as the first drawing nor as a
        // mismatch; for example, a 3-character code only shakes the tip and clears the view.
        if (!activity.isInputPassValidate(inputCode)) {
            activity.showAnimation("最少连接4个点，请重新绘制");
            activity.mGestureContentView.clearDrawlineState(0L);
            return;
        }
        // The stored code is what the next call compares against, and the indicator shows it until
        // a start-over.
        if (activity.mIsFirstInput) {
            activity.mFirstPassword = inputCode;
            activity.mIsFirstInput = false;
            activity.updateCodeList(inputCode);
            activity.mGestureContentView.clearDrawlineState(0L);
            activity.gestureltitle.setTextColor(activity.getResources().getColor(R.color.general_text_color2));
            activity.gestureltitle.setText("请再次绘制解锁图案");
            activity.gesturelreset.setVisibility(View.VISIBLE);
        } else if (inputCode.equals(activity.mFirstPassword)) {
            activity.password = inputCode;
            activity.mGestureContentView.clearDrawlineState(0L);
            activity.gestureltitle.setTextColor(activity.getResources().getColor(R.color.general_text_color2));
            activity.gestureltitle.setText("请输入登录密码");
            activity.showDialog();
        } else {
            // The view is cleared with 1300 instead of the 0 used elsewhere, and the state returns
            // to the first drawing, so the pattern must be drawn twice again.
            activity.showAnimation("与上一次绘制不一致，请重新绘制");
            activity.mGestureContentView.clearDrawlineState(1300L);
            callStartOver(activity);
        }
    }

    /** 重新开始第一次绘制 */
    static void callStartOver(GestureSettingActivity activity) {
        activity.mIsFirstInput = true;
        activity.mFirstPassword = null;
        activity.password = "";
        // An empty string clears the indicator; the redraw link is shown only after a first
        // drawing.
        activity.updateCodeList("");
        activity.gesturelreset.setVisibility(View.INVISIBLE);
    }

    static void callShowAnimation(GestureSettingActivity activity, String message) {
        activity.showAnimation(message);
    }

    static void callShowDialog(GestureSettingActivity activity) {
        activity.showDialog();
    }

    static void callGestureSetting(GestureSettingActivity activity) {
        activity.GestureSetting();
    }

    /** 设置成功：本机记住登录账号和已设置手势密码，返回 */
    static void callGestureSaved(GestureSettingActivity activity) {
        // LaunchActivity.redirectTo and onStart test these values: a non-empty account plus a
        // non-empty GESTURE_PASSWORD sends the user to GestureLoginActivity.
        activity.sp.saveString(Constants.LOGIN_ACCOUNT, LoginBean.loginAccount);
        activity.sp.saveString(Constants.LOGIN_ACCOUNT_TYPE, LoginBean.loginAccountType);
        // The flag only has to be non-empty for those checks.
        activity.sp.saveString(Constants.GESTURE_PASSWORD, "1");
        activity.showToast("手势密码设置成功");
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesturesetting);
        // findViews must run before init and addListeners. init attaches the gesture view to
        // mGestureContainer, clears mLockIndicator and sets fonts on the text views, and
        // addListeners uses gestureclose and gesturelreset.
        findViews();
        init();
        addListeners();
    }

    @Override
    public void findViews() {
        gestureclose = (ImageView) findViewById(R.id.gesturellogin_close);
        title = (TextView) findViewById(R.id.gesturellogin_title);
        mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);
        gestureltitle = (TextView) findViewById(R.id.gesturel_tip_title);
        gesturelreset = (TextView) findViewById(R.id.gesturel_reset);
        mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 从后台回来：设置过手势密码的登录用户先用手势登录
        if (IsShowing) {
            // Cleared before the check, so the redirect happens once per return from the
            // background.
            IsShowing = false;
            // sp is set in init during onCreate, which always runs before onStart.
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
        // Each stop starts a new ProcessTask. Its listener sets IsShowing when the task reports
        // finished, and the next onStart consumes that flag.
        task = new ProcessTask();
        task.setProcessCheckFinishedListener(new GestureSettingProcessCheckListener(this));
        task.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        // The draw callback is the path back into callGestureCodeInput, and setParentView places
        // the view inside the container found in findViews.
        mGestureContentView = new GestureContentView(this, false, "",
                new GestureSettingDrawCallBack(this), GESTUREL_SETTING, true);
        mGestureContentView.setParentView(mGestureContainer);
        updateCodeList("");
        setTypeface();
    }

    private void setTypeface() {
        // When no custom typeface is loaded, the layout's fonts are kept.
        if (App.typeFace == null) {
            return;
        }
        title.setTypeface(App.typeFace);
        gestureltitle.setTypeface(App.typeFace);
        gesturelreset.setTypeface(App.typeFace);
    }

    /**
     * 用户名和密码验证
     */
    private boolean isInputPassValidate(String inputPassword) {
        // 手势至少连接4个点
        return !TextUtils.isEmpty(inputPassword) && inputPassword.length() >= 4;
    }

    @Override
    public void addListeners() {
        gestureclose.setOnClickListener(this);
        gesturelreset.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.gesturellogin_close:
            finish();
            break;
        case R.id.gesturel_reset:
            // Same reset as a mismatch, but the view is cleared at once and the tip returns to the
            // initial text instead of an error.
            callStartOver(this);
            mGestureContentView.clearDrawlineState(0L);
            gestureltitle.setTextColor(getResources().getColor(R.color.general_text_color2));
            gestureltitle.setText(R.string.gesturelsetting_tip);
            break;
        default:
            break;
        }
    }

    /**
     * 两次手势一致：用密码键盘输入登录密码
     */
    private void showDialog() {
        // setShowKeyboardDialog has to leave mHPopupWindow set, because the next lines use it
        // without a null check.
        setShowKeyboardDialog(this);
        mHPopupWindow.setOnModifyListener(onModifyListener);
        ((TextView) mHPopupWindow.getContentView().findViewById(R.id.al_title)).setText("请输入登录密码");
    }

    private void showAnimation(String message) {
        // Error style is red text plus a shake; the normal paths set general_text_color2 again on
        // their next step.
        gestureltitle.setText(message);
        gestureltitle.setTextColor(getResources().getColor(R.color.statusbar_red_color));
        gestureltitle.startAnimation(shakeAnimation);
    }

    @Override
    public void finish() {
        // Dismisses and drops the keyboard popup, so it does not stay on screen once the activity
        // closes.
        if (mHPopupWindow != null) {
            mHPopupWindow.dismiss();
            mHPopupWindow = null;
        }
        super.finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 更新指示器
     */
    private void updateCodeList(String inputCode) {
        // An empty string clears the indicator; a code shows the first drawing.
        mLockIndicator.setPath(inputCode);
    }

    /**
     * Each case builds a new non-cancelable dialog into rdialog, replacing the earlier reference;
     * codes other than 5 and 8 do nothing.
     */
    public void showRunningActivityDialog(int position) {
        switch (position) {
        // 5 means the session has expired: cancel finishes the activity, and the right button
        // offers a new login.
        case 5:
            rdialog = new MDialog(this, true);
            rdialog.setTitle("提示");
            rdialog.setMessage("您停留时间过久，请重新登录", 16);
            rdialog.setLeftButton("取消", true, new GestureSettingExpiredCancelClickListener(this));
            rdialog.setRightButton("重新登录", new GestureSettingReloginClickListener(this));
            rdialog.setCancelable(false);
            rdialog.show();
            break;
        // 8 means the server is unreachable: cancel only dismisses the dialog, and retry resends
        // with the stored gesture code and login password.
        case 8:
            rdialog = new MDialog(this, true);
            rdialog.setTitle("提示");
            rdialog.setMessage(getString(R.string.general_server_down), 16);
            rdialog.setLeftButton("取消", true, new GestureSettingServerDownCancelClickListener(this));
            rdialog.setRightButton("重试", new GestureSettingRetryClickListener(this));
            rdialog.setCancelable(false);
            rdialog.show();
            break;
        default:
            break;
        }
    }

    /**
     * 手势设置
     */
    private void GestureSetting() {
        // 登录密码只作为加密的 z_password 发送
        GestureSetting(customerPassword, LoginBean.loginAccountType, LoginBean.loginAccount,
                password, "1", customerPassword, false);
    }

    /**
     * 手势设置
     */
    private void GestureSetting(String z_password, String loginAccountType, String loginAccount, String password, String customerPasswordType, String customerPassword, boolean isGetNewSessionKey) {
        // When a new session key is wanted, only the key is requested and nothing is posted. The
        // no-argument overload passes false here and "1" as customerPasswordType, so it posts
        // straight away.
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(GESTURE_SETTING), errorListener(GESTURE_SETTING));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("z_password", z_password);
        params.put("loginAccountType", loginAccountType);
        params.put("loginAccount", loginAccount);
        params.put("password", password);
        params.put("customerPasswordType", customerPasswordType);
        // The response is parsed into a new GestureBean. Any error goes to
        // GestureSettingErrorListener, which posts 8 to mHandler.
        ServerClient.post(Constants.HandleTag.GESTURE_SETTING, params, false, new GestureBean(), successListener(),
                errorListener(GESTURE_SETTING));
    }

    /**
     * 成功后响应监听
     */
    private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
        return new GestureSettingCheckVersionSuccessListener(this, flag);
    }

    private Response.Listener<BaseBean> successListener() {
        return new GestureSettingSuccessListener(this);
    }

    private Response.ErrorListener errorListener(int flag) {
        return new GestureSettingErrorListener(this, flag);
    }
}
