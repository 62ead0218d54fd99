package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.GestureBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.gesturel.GestureContentView;
import com.bm.huaanfund.views.gesturel.LockIndicator;
import com.edog.ELibrary;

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

    /**
     * Each activity instance gets its own GestureBean, so the field is non-null from construction
     * on and never shared between instances.
     */
    GestureBean gestureBean = new GestureBean();

    private String tag = "";

    private int statusBarColorResource = 0;
    /**
     * This public constant's value is its own name. Changing the string changes what every class
     * reading it sees.
     */
    public static final String GESTUREL_SETTING = "GESTUREL_SETTING";

    EditText mPasswordEditText;

    /**
     * This listener is built while each activity's fields are initialized. Its static block
     * therefore runs when the first activity is constructed.
     */
    private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {
        static {
            ELibrary.getLibrary().i1("NTQ0");
        }

        @Override
        public void OnDeltelModified(String enterPwd) {
        }
    };
    InputMethodManager imm;

    /**
     * password and customerPassword start empty rather than null, so string calls on them before
     * assignment do not throw.
     */
    private String password = "";
    private String customerPassword = "";
    Intent intent = null;
    String code = "";

    /**
     * This non-static Handler holds the activity, and the class-level HandlerLeak suppression
     * covers it. It binds to the looper of the thread that constructs the activity.
     */
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("OTQ=");
        }

        @Override
        public void handleMessage(Message msg) {
        }
    };

    static {
        // Runs once, when the class is first loaded and before any instance field below is set or
        // onCreate runs. The argument is passed unchanged.
        ELibrary.getLibrary().i1("ODk3");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void findViews() {
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onResume() {
    }

    @Override
    public void init() {


    }

    private void setTypeface() {

    }

    /**
     * 用户名和密码验证
     */
    private boolean isInputPassValidate(String inputPassword) {
        return false;
    }

    @Override
    public void addListeners() {


    }

    @Override
    public void onClick(View view) {

    }

    private void showDialog() {
    }

    private void showAnimation(String message) {
    }

    @Override
    public void finish() {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 更新指示器
     */
    private void updateCodeList(String inputCode) {
    }

    public void showRunningActivityDialog(int position) {
    }

    /**
     * 手势设置
     */
    private void GestureSetting() {
    }

    /**
     * 手势设置
     */
    private void GestureSetting(String z_password, String loginAccountType, String loginAccount, String password, String customerPasswordType, String customerPassword, boolean isGetNewSessionKey) {


    }

    /**
     * 成功后响应监听
     */
    private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
        return null;
    }

    private Response.Listener<BaseBean> successListener() {
        return null;
    }

    private Response.ErrorListener errorListener(int flag) {
        return null;
    }
}
